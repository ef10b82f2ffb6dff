/*
 * Defines a network payload that carries a single autopilot boolean. It is identified by an id
 * built from the mod's namespace and "autopilot", and is encoded by a one-field codec.
 */
package com.midadex.autohorse.network;

import com.midadex.autohorse.HorseAutopilot;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record AutopilotPacket(boolean autopilot) implements class_8710 {
    public static final class_8710.class_9154<AutopilotPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655(HorseAutopilot.MOD_ID, "autopilot"));
    /**
     * Encodes by reading the record's boolean through its accessor, and decodes by passing the
     * read value to the constructor.
     */
    public static final class_9139<ByteBuf,AutopilotPacket> CODEC = class_9139.method_56434(
            class_9135.field_48547,
            AutopilotPacket::autopilot,
            AutopilotPacket::new
    );

    /**
     * Returns the shared TYPE constant, so every instance reports the same payload id.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
