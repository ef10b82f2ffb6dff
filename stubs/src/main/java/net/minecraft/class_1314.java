// Stand-in for the game's PathAwareEntity, a mob with a look control.
package net.minecraft;

public class class_1314 extends class_1309 {
	final class_1333 lookControl = new class_1333();

	public class_1314(class_1299<? extends class_1314> type, class_1937 world) {
		super(type, world);
	}

	public class_1333 method_5988() {
		return lookControl;
	}
}
