// Stand-in for the game's LivingEntity: movement input and the movement-speed attribute.
package net.minecraft;

public class class_1309 extends class_1297 {
	public float forward, sideways;
	public double movementSpeed = 0.2;

	public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
	}

	public double method_45325(String attribute) {
		return attribute.equals(class_5134.field_23719) ? movementSpeed : 0;
	}
}
