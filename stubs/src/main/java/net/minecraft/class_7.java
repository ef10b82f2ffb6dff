// Stand-in for the game's PathNodeType; field_12 is WALKABLE.
package net.minecraft;

public enum class_7 {
	field_12, WATER, OPEN
}
