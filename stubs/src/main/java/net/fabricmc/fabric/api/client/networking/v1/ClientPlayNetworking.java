// Stand-in for Fabric API's client-side play networking: a payload sent here reaches the stand-in server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
	public record Context(class_310 client) {
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PayloadTypeRegistry.Receiver<T, Context> receiver) {
		PayloadTypeRegistry.playS2C().receivers.put(type, (PayloadTypeRegistry.Receiver) receiver);
		return true;
	}

	/**
	 * Fabric API sends over the connection; this stub encodes, decodes and calls the server
	 * receiver at once.
	 */
	public static void send(class_8710 payload) {
		PayloadTypeRegistry c2s = PayloadTypeRegistry.playC2S();
		c2s.deliver(payload.method_56479(), c2s.write(payload), ServerPlayNetworking.connection);
	}
}
