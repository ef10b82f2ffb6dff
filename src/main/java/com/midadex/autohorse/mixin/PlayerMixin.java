/*
 * Merges a per-instance autopilot flag into the mixin target class and exposes it through the
 * horse-control interface as a getter and setter.
 */
package com.midadex.autohorse.mixin;

import com.midadex.autohorse.api.PlayerInterfaceHorseControl;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1657.class)
public class PlayerMixin implements PlayerInterfaceHorseControl {
    /**
     * Each target instance keeps its own flag, which starts false until the setter runs.
     */
    private  boolean autopilotMode = false;
    @Override
    public boolean horseAutopilot$inAutopilotMode() {

        return autopilotMode;
    }

    @Override
    public void horseAutopilot$setAutopilot(boolean newMode) {
        autopilotMode = newMode;
    }
}
