/*
 * Sets up the mod on both sides: it registers AutopilotPacket in both directions and a server
 * receiver that applies a client's requested autopilot flag to the sending player through
 * PlayerInterfaceHorseControl. It also holds state shared with the mixins: the loaded config and
 * the highlighted follow target with its recorded time.
 */
package com.midadex.autohorse;

import com.midadex.autohorse.api.PlayerInterfaceHorseControl;
import com.midadex.autohorse.config.HAConfig;
import com.midadex.autohorse.network.AutopilotPacket;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HorseAutopilot implements ModInitializer {
	public static final String MOD_ID = "horse-autopilot";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static HAConfig CONFIG = HAConfig.createAndLoad();




	/**
	 * Written by the horse mixin's setCurrentTarget and read by MinecraftClientMixin; being
	 * static, one value serves every horse.
	 */
	public static class_1309 target;
	public static long targetTime;

	@Override
	public void onInitialize() {

		PayloadTypeRegistry.playC2S().register(AutopilotPacket.TYPE, AutopilotPacket.CODEC);
		PayloadTypeRegistry.playS2C().register(AutopilotPacket.TYPE, AutopilotPacket.CODEC);

		ServerPlayNetworking.registerGlobalReceiver(AutopilotPacket.TYPE, (payload, context) -> {
			boolean shouldBeEnabled = payload.autopilot();
			// The flag is read on the receiving thread, and the player update is handed to the
			// server thread via execute.
			context.server().execute(() -> {
				((PlayerInterfaceHorseControl)context.player()).horseAutopilot$setAutopilot(shouldBeEnabled);
			});
		});
		LOGGER.info("Hello Fabric world!");
	}
	public static boolean isInAutopilotMode(class_1657 player){
		return ((PlayerInterfaceHorseControl)player).horseAutopilot$inAutopilotMode();
	}
}
