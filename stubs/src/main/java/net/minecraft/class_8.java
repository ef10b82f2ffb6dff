// Stand-in for the game's PathNodeMaker.
package net.minecraft;

public abstract class class_8 {
	public abstract class_7 method_57615(class_1314 mob, class_2338 pos);
}
