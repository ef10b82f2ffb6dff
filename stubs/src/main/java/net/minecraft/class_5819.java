// Stand-in for the game's Random.
package net.minecraft;

/**
 * The game's Random is an interface with its own generators; this class draws from
 * java.util.Random instead.
 */
public class class_5819 extends java.util.Random {
	public class_5819(long seed) {
		super(seed);
	}

	public float method_43057() {
		return nextFloat();
	}

	public boolean method_43056() {
		return nextBoolean();
	}
}
