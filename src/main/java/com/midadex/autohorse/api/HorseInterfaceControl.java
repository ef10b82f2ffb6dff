/*
 * Per-horse follow state that the horse mixin implements: follow distance, cycle index and
 * nullable current target.
 */
package com.midadex.autohorse.api;

import net.minecraft.class_1309;

import org.jetbrains.annotations.Nullable;

public interface HorseInterfaceControl {


    float getDistance();
    void setDistance(float dist);

    int getCurrentIndex();
    @Nullable
    class_1309 getCurrentTarget();
    void setCurrentTarget(@Nullable class_1309 targetEntity);
}
