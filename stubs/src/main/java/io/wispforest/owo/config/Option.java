// Stand-in for owo-lib's config option: one field of the config, saved when it is set.
package io.wispforest.owo.config;

import java.lang.reflect.Field;

public final class Option<T> {
	final ConfigWrapper<?> wrapper;
	final Field field;

	Option(ConfigWrapper<?> wrapper, Field field) {
		this.wrapper = wrapper;
		this.field = field;
	}

	@SuppressWarnings("unchecked")
	public T value() {
		try {
			return (T) field.get(wrapper.instance);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public void set(T value) {
		try {
			field.set(wrapper.instance, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		wrapper.save();
	}

	public record Key(String name) {
	}
}
