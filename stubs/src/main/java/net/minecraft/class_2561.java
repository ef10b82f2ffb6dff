// Stand-in for the game's Text: a literal or a translation key, followed by appended texts.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2561 {
	public static final Map<String, String> LANG = new HashMap<>();
	final String text;
	final boolean translatable;
	final List<class_2561> siblings = new ArrayList<>();

	public class_2561(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public static class_5250 method_43471(String key) {
		return new class_5250(key);
	}

	public String getString() {
		StringBuilder out = new StringBuilder(translatable ? LANG.getOrDefault(text, text) : text);
		siblings.forEach(s -> out.append(s.getString()));
		return out.toString();
	}
}
