/*
 * Registers two key bindings, Y and G by default, and keeps a client-side autopilot flag in step
 * with the server. On each client tick a press of toggleControls negates the flag, both on the
 * player object and through setAutopilot, which sends the new value in an AutopilotPacket. Packets
 * from the server overwrite the flag on the client thread.
 */
package com.midadex.autohorse;

import com.midadex.autohorse.api.PlayerInterfaceHorseControl;
import com.midadex.autohorse.network.AutopilotPacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

public class HorseAutopilotClient implements ClientModInitializer {

	/**
	 * The key that picks the horse's next follow target.
	 */
	private static class_304 toggleControls;public static class_304 targetKey;
	public static boolean autopilot = false;

	@Override
	public void onInitializeClient() {

		toggleControls = KeyBindingHelper.registerKeyBinding(new class_304("key.horse-autopilot.toggle", GLFW.GLFW_KEY_Y, "key.horse-autopilot.category"));

		targetKey = KeyBindingHelper.registerKeyBinding(new class_304("key.horse-autopilot.target", GLFW.GLFW_KEY_G, "key.horse-autopilot.category"));


		ClientTickEvents.END_CLIENT_TICK.register((class_310 client) -> {
			if (toggleControls.method_1436()) {
				class_746 clientPlayerEntity = client.field_1724;
				// With field_1724 null the press has no effect.
				if (clientPlayerEntity != null) {
						((PlayerInterfaceHorseControl) clientPlayerEntity).horseAutopilot$setAutopilot(!autopilot);
						setAutopilot(clientPlayerEntity,!autopilot);

				}
			}

		});

		ClientPlayNetworking.registerGlobalReceiver(AutopilotPacket.TYPE, (packet, context) -> {
			boolean shouldBeEnabled = packet.autopilot();
			context.client().execute(() -> autopilot = shouldBeEnabled);
		});
	}
	/**
	 * Writes the local flag before sending it, so the packet carries the new value; the player
	 * argument is not used.
	 */
	public static void setAutopilot(class_1657 player, boolean flag){
			autopilot = flag;
			ClientPlayNetworking.send(new AutopilotPacket(autopilot));

	}
}
