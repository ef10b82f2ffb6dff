// Stand-in for the game's NoPenaltyTargeting: walkable ground near a mob.
package net.minecraft;

public class class_5534 {
	/**
	 * Unlike the game, verticalRange is ignored and only cells at y = 0 are tried.
	 */
	public static class_243 method_31527(class_1314 mob, int horizontalRange, int verticalRange) {
		for (int i = 0; i < 10; i++) {
			class_2338 pos = class_2338.method_49637(mob.pos.x() + mob.random.nextInt(2 * horizontalRange + 1) - horizontalRange, 0,
					mob.pos.z() + mob.random.nextInt(2 * horizontalRange + 1) - horizontalRange);
			if (method_31533(mob, pos) != null) {
				return new class_243(pos.x() + 0.5, 0, pos.z() + 0.5);
			}
		}
		return null;
	}

	public static class_2338 method_31533(class_1314 mob, class_2338 pos) {
		return new class_14().method_57615(mob, pos) == class_7.field_12 ? pos : null;
	}
}
