// Stand-in for the game's LookControl: the point a mob's head looks at.
package net.minecraft;

public class class_1333 {
	public class_243 lookAt;

	public void method_19615(class_243 point) {
		lookAt = point;
	}
}
