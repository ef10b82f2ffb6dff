// Stand-in for owo-lib's config wrapper: the options of a config class, kept in config/NAME.json5 with Jankson.
package io.wispforest.owo.config;

import blue.endless.jankson.Jankson;
import io.wispforest.owo.config.annotation.Config;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public abstract class ConfigWrapper<C> {
	final Class<C> type;
	final Jankson jankson;
	final Path file;
	final Map<Option.Key, Option<?>> options = new HashMap<>();
	C instance;

	protected ConfigWrapper(Class<C> type) {
		this(type, builder -> {
		});
	}

	protected ConfigWrapper(Class<C> type, Consumer<Jankson.Builder> janksonBuilder) {
		Jankson.Builder builder = Jankson.builder();
		janksonBuilder.accept(builder);
		this.type = type;
		this.jankson = builder.build();
		this.file = Path.of("config", type.getAnnotation(Config.class).name() + ".json5");
		try {
			this.instance = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		for (var field : type.getFields()) {
			options.put(new Option.Key(field.getName()), new Option<>(this, field));
		}
	}

	public void load() {
		if (!Files.exists(file)) {
			save();
			return;
		}
		try {
			instance = jankson.fromJson(jankson.load(file.toFile()), type);
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + file, e);
		}
	}

	void save() {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, jankson.toJson(instance).toJson(true, true));
		} catch (IOException e) {
			throw new IllegalStateException("cannot write " + file, e);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> Option<T> optionForKey(Option.Key key) {
		return (Option<T>) options.get(key);
	}
}
