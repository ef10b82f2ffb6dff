// Stand-in for the game's Vec2f: x is the pitch, y the yaw.
package net.minecraft;

public record class_241(float x, float y) {
}
