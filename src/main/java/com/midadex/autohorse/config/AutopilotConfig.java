/*
 * owo config model whose followRange, default 8, seeds each horse's follow distance.
 */
package com.midadex.autohorse.config;

import io.wispforest.owo.config.annotation.Config;

@Config(name = "horse-autopilot-config", wrapperName = "HAConfig")
public class AutopilotConfig {

    public float followRange = 8;

}
