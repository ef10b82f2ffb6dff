// Stand-in for a session of the game: a flat client world, the player riding a horse, the server, and the script's keys and ticks.
package standin;

import blue.endless.jankson.JsonObject;
import io.netty.buffer.Unpooled;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1496;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class Session {
	public final class_1937 world = new class_1937();
	public final class_746 player = new class_746(world);
	public final class_1496 horse = new class_1496(null, world);
	public final class_3222 serverPlayer = new class_3222(new class_1937());
	final MinecraftServer server = new MinecraftServer();
	final class_310 client = class_310.method_1551();
	final Map<Character, class_304> keys = new HashMap<>();
	final List<class_304> pressedOnce = new ArrayList<>();
	class_2561 shown;
	int tick;

	static void start(List<String> modIds) throws Exception {
		for (String id : modIds) {
			try (InputStream in = HostMixinService.LOADER.getResourceAsStream("assets/" + id + "/lang/en_us.json")) {
				JsonObject lang = in == null ? new JsonObject() : Host.JSON.load(in);
				lang.keySet().forEach(key -> class_2561.LANG.put(key, lang.get(String.class, key)));
			}
		}
		for (class_304 key : KeyBindingHelper.KEYS) {
			System.out.println("key " + class_2561.method_43471(key.translationKey).getString() + " [" + (char) key.code + "] in "
					+ class_2561.method_43471(key.category).getString());
		}
	}

	public Session() {
		horse.name = "Horse";
		world.entities.add(horse);
		world.entities.add(player);
		player.startRiding(horse);
		client.field_1724 = player;
		client.tasks.clear();
		// Unlike the game, which has one connection per player, the stub networking reads a single
		// static context, and each new session replaces it.
		ServerPlayNetworking.connection = new ServerPlayNetworking.Context(server, serverPlayer);
		class_315 options = client.field_1690;
		List<class_304> all = new ArrayList<>(KeyBindingHelper.KEYS);
		all.addAll(List.of(options.field_1894, options.field_1881, options.field_1913, options.field_1849));
		for (class_304 key : all) {
			key.pressed = false;
			key.timesPressed = 0;
			keys.put((char) key.code, key);
		}
	}

	public void command(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
				case "spawn" -> {
					class_1309 entity = new class_1309(null, world);
					entity.name = w[1];
					entity.pos = new class_243(Double.parseDouble(w[2]), 0, Double.parseDouble(w[3]));
					world.entities.add(entity);
				}
				case "water" -> {
					int x1 = Integer.parseInt(w[1]), z1 = Integer.parseInt(w[2]), x2 = Integer.parseInt(w[3]), z2 = Integer.parseInt(w[4]);
					for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
						for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
							world.water.add(new class_2338(x, 0, z));
						}
					}
				}
				case "look" -> {
					player.yaw = Float.parseFloat(w[1]);
					player.pitch = Float.parseFloat(w[2]);
				}
				case "press" -> pressedOnce.add(press(w[1]));
				case "hold" -> press(w[1]);
				case "release" -> key(w[1]).pressed = false;
				case "tick" -> {
					for (int n = Integer.parseInt(w[1]); n > 0; n--) {
						tick();
					}
				}
				case "server-sends" -> {
					if (!w[1].matches("true|false")) {
						throw new IllegalArgumentException();
					}
					PayloadTypeRegistry s2c = PayloadTypeRegistry.playS2C();
					for (var type : s2c.receivers.keySet()) {
						s2c.deliver(type, Unpooled.buffer().writeBoolean(Boolean.parseBoolean(w[1])), new ClientPlayNetworking.Context(client));
					}
				}
				case "" -> {
				}
				default -> throw new IllegalArgumentException();
			}
		} catch (RuntimeException e) {
			System.out.println("cannot read: " + line);
		}
	}

	class_304 key(String name) {
		class_304 key = keys.get(name.length() == 1 ? Character.toUpperCase(name.charAt(0)) : ' ');
		if (key == null) {
			throw new IllegalArgumentException();
		}
		return key;
	}

	class_304 press(String name) {
		class_304 key = key(name);
		key.pressed = true;
		key.timesPressed++;
		return key;
	}

	/**
	 * In the game, the client's keyboard input turns held keys into movement values; here each
	 * tick writes the forward flag and the forward and sideways values onto the player straight
	 * from the W, A, S and D keys.
	 */
	public void tick() {
		player.field_3913.field_3910 = keys.get('W').pressed;
		player.forward = (keys.get('W').pressed ? 1 : 0) - (keys.get('S').pressed ? 1 : 0);
		player.sideways = (keys.get('A').pressed ? 1 : 0) - (keys.get('D').pressed ? 1 : 0);
		run(client.tasks);
		List.copyOf(world.entities).forEach(class_1297::tick);
		ClientTickEvents.END_CLIENT_TICK.forEach(handler -> handler.onEndTick(client));
		run(server.tasks);
		world.time++;
		StringBuilder out = new StringBuilder(String.format("tick %d: horse at %.2f %.2f yaw %.1f speed %.3f",
				++tick, horse.pos.x(), horse.pos.z(), horse.yaw, horse.speed));
		for (class_1297 entity : world.entities) {
			if (client.method_27022(entity)) {
				out.append(" | outlined ").append(entity.name);
			}
		}
		if (player.actionBar != shown) {
			shown = player.actionBar;
			out.append(" | says: ").append(shown.getString());
		}
		System.out.println(out);
		pressedOnce.forEach(key -> key.pressed = false);
		pressedOnce.clear();
	}

	static void run(Queue<Runnable> tasks) {
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
	}
}
