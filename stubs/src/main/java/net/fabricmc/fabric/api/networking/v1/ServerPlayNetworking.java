// Stand-in for Fabric API's server-side play networking.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	public static Context connection;

	public record Context(MinecraftServer server, class_3222 player) {
	}

	/**
	 * Fabric returns false if the type already has a receiver; this replaces it and returns true.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PayloadTypeRegistry.Receiver<T, Context> receiver) {
		PayloadTypeRegistry.playC2S().receivers.put(type, (PayloadTypeRegistry.Receiver) receiver);
		return true;
	}
}
