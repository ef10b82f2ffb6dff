// Stand-in for the game's KeyBinding: whether the key is held, and its presses not yet taken.
package net.minecraft;

public class class_304 {
	public final String translationKey, category;
	public final int code;
	public boolean pressed;
	public int timesPressed;

	public class_304(String translationKey, int code, String category) {
		this.translationKey = translationKey;
		this.code = code;
		this.category = category;
	}

	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}

	public boolean method_1434() {
		return pressed;
	}
}
