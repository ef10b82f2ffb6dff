// Stand-in for the game's GlfwUtil.
package net.minecraft;

public class class_3673 {
	public static double method_15974() {
		return System.nanoTime() / 1.0E9;
	}
}
