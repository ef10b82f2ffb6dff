/*
 * Per-player autopilot flag, set from packets and read by the horse mixin.
 */
package com.midadex.autohorse.api;

public interface PlayerInterfaceHorseControl {


    boolean horseAutopilot$inAutopilotMode();
    void horseAutopilot$setAutopilot(boolean newMode);
}
