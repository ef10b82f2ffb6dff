// Stand-in for the game's PacketCodec.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {
	V decode(B buf);

	void encode(B buf, V value);

	static <B, V, T> class_9139<B, V> method_56434(class_9139<? super B, T> codec, Function<V, T> from, Function<T, V> to) {
		return new class_9139<>() {
			public V decode(B buf) {
				return to.apply(codec.decode(buf));
			}

			public void encode(B buf, V value) {
				codec.encode(buf, from.apply(value));
			}
		};
	}
}
