/*
 * Plays each job of the mod through scripted Session commands such as "spawn A 3 0", "press G" and
 * "tick 1", then checks the autopilot flag and modes, the horse's target, the action-bar text and
 * the horse's movement. ride clears the static HorseAutopilotClient.autopilot before each fresh
 * Session, so one test's state does not carry into the next. RulesTest reuses these helpers.
 */
package com.midadex.autohorse;

import static org.junit.jupiter.api.Assertions.*;

import com.midadex.autohorse.api.HorseInterfaceControl;
import com.midadex.autohorse.network.AutopilotPacket;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

import standin.Session;

/**
 * One test for each job, played through the stand-in host as a player would.
 */
class JobsTest {
	static Session ride(String... script) {
		HorseAutopilotClient.autopilot = false;
		Session session = new Session();
		for (String line : script) {
			session.command(line);
		}
		return session;
	}

	static HorseInterfaceControl horse(Session session) {
		return (HorseInterfaceControl) session.horse;
	}

	static class_1297 entity(Session session, String name) {
		// Gives the first entity whose name matches exactly; a name that was never spawned makes
		// orElseThrow fail the test.
		return session.world.entities.stream().filter(e -> e.name.equals(name)).findFirst().orElseThrow();
	}

	static String message(Session session) {
		// actionBar stays null until an overlay message arrives, so reading it before that throws
		// NullPointerException.
		return session.player.actionBar.getString();
	}

	@Test
	void modStartRegistersThePacketBothWaysAndLoadsTheConfig() {
		assertTrue(PayloadTypeRegistry.playC2S().codecs.containsKey(AutopilotPacket.TYPE));
		assertTrue(PayloadTypeRegistry.playS2C().codecs.containsKey(AutopilotPacket.TYPE));
		assertTrue(PayloadTypeRegistry.playC2S().receivers.containsKey(AutopilotPacket.TYPE));
		assertTrue(Files.exists(Path.of("config/horse-autopilot-config.json5")));
	}

	@Test
	void clientStartRegistersTwoKeysTheTickHandlerAndTheReceiver() {
		// KEYS is static, and the count stays at 2 because Host.boot returns at once after MODS is
		// filled, so the entrypoints run once per JVM.
		assertEquals(2, KeyBindingHelper.KEYS.size());
		assertEquals('Y', KeyBindingHelper.KEYS.get(0).code);
		assertEquals('G', KeyBindingHelper.KEYS.get(1).code);
		assertEquals("Toggle horse autopilot", class_2561.method_43471(KeyBindingHelper.KEYS.get(0).translationKey).getString());
		assertEquals(1, ClientTickEvents.END_CLIENT_TICK.size());
		assertTrue(PayloadTypeRegistry.playS2C().receivers.containsKey(AutopilotPacket.TYPE));
	}

	@Test
	void yTogglesTheClientTheRiderAndTheServerPlayer() {
		Session session = ride("press Y", "tick 1");
		assertTrue(HorseAutopilotClient.autopilot);
		assertTrue(HorseAutopilot.isInAutopilotMode(session.player));
		assertTrue(HorseAutopilot.isInAutopilotMode(session.serverPlayer));
		session.command("press Y");
		session.command("tick 1");
		assertFalse(HorseAutopilotClient.autopilot);
		assertFalse(HorseAutopilot.isInAutopilotMode(session.player));
		assertFalse(HorseAutopilot.isInAutopilotMode(session.serverPlayer));
	}

	@Test
	void theServersStateReachesTheClient() {
		Session session = ride("server-sends true", "tick 1");
		assertTrue(HorseAutopilotClient.autopilot);
		session.command("server-sends false");
		session.command("tick 1");
		assertFalse(HorseAutopilotClient.autopilot);
	}

	@Test
	void gCyclesThroughTheEntitiesNearAndThenClears() {
		Session session = ride("spawn A 3 0", "spawn B 0 3", "spawn C -3 0", "spawn Far 20 0");
		// The expected order is the in-range entities as spawned, then none, then A again; Far, 20
		// blocks out, is never picked.
		for (String name : new String[] {"A", "B", "C", null, "A"}) {
			session.command("press G");
			session.command("tick 1");
			assertEquals(name == null ? null : entity(session, name), horse(session).getCurrentTarget());
			assertEquals(name == null ? "Not following anything" : "Following " + name, message(session));
		}
		// From the origin toward A at x = 3, z = 0, method_5702 gives atan2(0, 3) = 0 degrees
		// minus 90, which is -90.
		assertEquals(-90, session.player.yaw, 0.01);
		assertEquals("Not following anything", message(ride("press G", "tick 1")));
	}

	@Test
	void thePickedTargetIsOutlinedFor40Ticks() {
		Session session = ride("spawn Cow 3 0", "press G", "tick 39");
		class_1297 cow = entity(session, "Cow");
		assertTrue(class_310.method_1551().method_27022(cow));
		session.command("tick 1");
		assertFalse(class_310.method_1551().method_27022(cow));
	}

	@Test
	void autopilotSteersAndRunsWithNoKeyAndStopsOnS() {
		Session session = ride("look 0 0", "press Y", "tick 40");
		assertTrue(session.horse.pos.method_1022(new class_243(0, 0, 0)) > 0.5);
		assertNotEquals(0, session.horse.yaw, 1);
		session.command("hold S");
		session.command("tick 45");
		assertEquals(0, session.horse.speed);
		session.command("release S");
		session.command("hold W");
		session.command("look 90 0");
		session.command("tick 1");
		assertEquals(90, session.horse.yaw);
	}

	@Test
	void autopilotFollowsTheTargetAndDropsItFarAway() {
		Session session = ride("spawn Cow 6 0", "press G", "press Y", "tick 60");
		class_1297 cow = entity(session, "Cow");
		assertTrue(session.horse.pos.method_1022(new class_243(0, 0, 0)) > 0.5);
		assertTrue(session.horse.method_5739(cow) < 12);
		cow.pos = new class_243(25, 0, 0).method_1019(session.horse.pos);
		session.command("tick 1");
		assertNull(horse(session).getCurrentTarget());
		assertEquals("Not following anything", message(session));
	}

	@Test
	void theFollowRangeComesFromTheConfigFile() throws Exception {
		Path file = Path.of("config/horse-autopilot-config.json5");
		Files.writeString(file, "{ \"followRange\": 3.0 }");
		HorseAutopilot.CONFIG.load();
		Session session = ride("spawn Cow 5 0", "press G", "tick 1");
		assertEquals(3, horse(session).getDistance());
		assertNull(horse(session).getCurrentTarget());
		// The file is left at followRange 8 for any later test that reads it.
		HorseAutopilot.CONFIG.followRange(8);
		assertTrue(Files.readString(file).contains("8.0"));
		session = ride("spawn Cow 5 0", "press G", "tick 1");
		assertEquals(entity(session, "Cow"), horse(session).getCurrentTarget());
		horse(session).setDistance(2);
		// The first press after the cow clears the target, as in the cycling test; the second
		// searches within distance 2, where the cow at 5 is out of reach.
		session.command("press G");
		session.command("press G");
		session.command("tick 2");
		assertNull(horse(session).getCurrentTarget());
	}
}
