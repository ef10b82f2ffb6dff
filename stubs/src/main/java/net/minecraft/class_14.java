// Stand-in for the game's LandPathNodeMaker: ground at y = 0 is walkable unless it is water.
package net.minecraft;

public class class_14 extends class_8 {
	@Override
	public class_7 method_57615(class_1314 mob, class_2338 pos) {
		return pos.y() != 0 ? class_7.OPEN : mob.world.water.contains(pos) ? class_7.WATER : class_7.field_12;
	}
}
