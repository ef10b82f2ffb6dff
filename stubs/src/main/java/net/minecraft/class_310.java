// Stand-in for the game's MinecraftClient: its options, its player and the tasks queued for the client thread.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_310 {
	static final class_310 INSTANCE = new class_310();
	public final class_315 field_1690 = new class_315();
	public class_746 field_1724;
	public final Queue<Runnable> tasks = new ArrayDeque<>();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public boolean method_27022(class_1297 entity) {
		return false;
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}
}
