// Stand-in for the game's GameOptions: the movement keys.
package net.minecraft;

public class class_315 {
	public final class_304 field_1894 = new class_304("key.forward", 'W', "key.categories.movement");
	public final class_304 field_1881 = new class_304("key.back", 'S', "key.categories.movement");
	public final class_304 field_1913 = new class_304("key.left", 'A', "key.categories.movement");
	public final class_304 field_1849 = new class_304("key.right", 'D', "key.categories.movement");
}
