// Stand-in for the game's World: flat ground at y = 0 with water cells, its entities and its time.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

public class class_1937 {
	public final List<class_1297> entities = new ArrayList<>();
	public final Set<class_2338> water = new HashSet<>();
	public long time;

	public long method_8510() {
		return time;
	}

	public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().map(filter::cast).filter(Objects::nonNull)
				.filter(e -> box.intersects(e.method_5829()) && predicate.test(e)).toList();
	}
}
