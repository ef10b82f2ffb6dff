/*
 * Typed owo ConfigWrapper over AutopilotConfig that exposes followRange as a getter and setter
 * backed by an Option looked up by its key.
 */
package com.midadex.autohorse.config;

import blue.endless.jankson.Jankson;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.function.Consumer;

public class HAConfig extends ConfigWrapper<com.midadex.autohorse.config.AutopilotConfig> {

    public final Keys keys = new Keys();

    /**
     * Field initializers run in declaration order, so keys must be declared before this field, or
     * reading this.keys would throw NullPointerException.
     */
    private final Option<java.lang.Float> followRange = this.optionForKey(this.keys.followRange);

    private HAConfig() {
        super(com.midadex.autohorse.config.AutopilotConfig.class);
    }

    private HAConfig(Consumer<Jankson.Builder> janksonBuilder) {
        super(com.midadex.autohorse.config.AutopilotConfig.class, janksonBuilder);
    }

    /**
     * Constructs the wrapper and then loads it, so saved values are read before the wrapper is
     * handed out.
     */
    public static HAConfig createAndLoad() {
        var wrapper = new HAConfig();
        wrapper.load();
        return wrapper;
    }

    public static HAConfig createAndLoad(Consumer<Jankson.Builder> janksonBuilder) {
        var wrapper = new HAConfig(janksonBuilder);
        wrapper.load();
        return wrapper;
    }

    public float followRange() {
        return followRange.value();
    }

    public void followRange(float value) {
        followRange.set(value);
    }


    public static class Keys {

        public final Option.Key followRange = new Option.Key("followRange");
    }
}
