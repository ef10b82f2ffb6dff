// Stand-in for the game's EntityAttributes.
package net.minecraft;

public class class_5134 {
	public static final String field_23719 = "generic.movement_speed";
}
