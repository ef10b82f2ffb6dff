// Stand-in for the game's MutableText.
package net.minecraft;

public class class_5250 extends class_2561 {
	class_5250(String key) {
		super(key, true);
	}

	public class_5250 method_27693(String literal) {
		return method_10852(new class_2561(literal, false));
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}
}
