// Stand-in for Fabric API's payload type registry: for one direction, the codec and the receiver of each payload type.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
	static final PayloadTypeRegistry C2S = new PayloadTypeRegistry(), S2C = new PayloadTypeRegistry();
	public final Map<class_8710.class_9154<?>, class_9139<ByteBuf, class_8710>> codecs = new HashMap<>();
	public final Map<class_8710.class_9154<?>, Receiver<class_8710, Object>> receivers = new HashMap<>();

	public interface Receiver<T, C> {
		void receive(T payload, C context);
	}

	public static PayloadTypeRegistry playC2S() {
		return C2S;
	}

	public static PayloadTypeRegistry playS2C() {
		return S2C;
	}

	/**
	 * Fabric API refuses a payload type registered twice in one direction; here a later codec
	 * replaces the earlier one.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends class_8710> void register(class_8710.class_9154<T> type, class_9139<? super ByteBuf, T> codec) {
		codecs.put(type, (class_9139) codec);
	}

	public ByteBuf write(class_8710 payload) {
		ByteBuf buf = Unpooled.buffer();
		codecs.get(payload.method_56479()).encode(buf, payload);
		return buf;
	}

	public void deliver(class_8710.class_9154<?> type, ByteBuf buf, Object context) {
		receivers.get(type).receive(codecs.get(type).decode(buf), context);
	}
}
