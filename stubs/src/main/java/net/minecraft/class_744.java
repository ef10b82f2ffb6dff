// Stand-in for the game's Input of the client player.
package net.minecraft;

public class class_744 {
	public boolean field_3910;
}
