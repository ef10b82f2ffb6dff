/*
 * Forces an outline on the follow target picked in the horse mixin for a short time after it is
 * chosen.
 */
package com.midadex.autohorse.mixin;

import com.midadex.autohorse.HorseAutopilot;

import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public class MinecraftClientMixin {
    @Inject(at = @At("HEAD"), method = "hasOutline", cancellable = true)
    public void hasOutlineHorsetarget(class_1297 entity,  CallbackInfoReturnable<Boolean> cir) {
        // True while the world's method_8510 is less than 40 past targetTime, so a target picked
        // at 1000 stays outlined through 1039; otherwise vanilla decides.
        if (HorseAutopilot.target != null && HorseAutopilot.target.equals(entity) && entity.method_37908().method_8510() - HorseAutopilot.targetTime < 40) {
            cir.setReturnValue(true);
        }
    }
}
