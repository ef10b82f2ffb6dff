/*
 * Checks the rules the jobs rest on: walkability and destination search in
 * HorseAutopilotPathfinding, and how the horse slows when no destination can be reached. Sessions
 * come from JobsTest.ride.
 */
package com.midadex.autohorse;

import static com.midadex.autohorse.JobsTest.entity;
import static com.midadex.autohorse.JobsTest.horse;
import static com.midadex.autohorse.JobsTest.ride;
import static org.junit.jupiter.api.Assertions.*;

import com.midadex.autohorse.entity.pathfinding.HorseAutopilotPathfinding;

import net.minecraft.class_1309;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

import standin.Session;

/**
 * The rules that the jobs rest on, grouped by the part they test.
 */
class RulesTest {
	// HorseAutopilotPathfinding

	@Test
	void walkableOnlyOnDryGround() {
		Session session = ride("water 2 2 3 3");
		assertTrue(HorseAutopilotPathfinding.isPosWalkable(session.horse, 5.5F, 0, 5.5F));
		assertFalse(HorseAutopilotPathfinding.isPosWalkable(session.horse, 2.5F, 0, 2.5F));
		assertFalse(HorseAutopilotPathfinding.isPosWalkable(session.horse, 5.5F, 3, 5.5F));
	}

	@Test
	void findNeedsARider() {
		Session session = ride();
		session.horse.passenger = null;
		assertNull(HorseAutopilotPathfinding.find(session.horse, 4, 6));
	}

	@Test
	void findKeepsNearTheTarget() {
		Session session = ride("spawn Cow 6 0");
		class_1309 cow = (class_1309) entity(session, "Cow");
		horse(session).setCurrentTarget(cow);
		for (int i = 0; i < 20; i++) {
			class_243 pos = HorseAutopilotPathfinding.find(session.horse, 4, 6);
			// Accepts 3.2 to 12 blocks from the cow, which is 8 × 0.4 to 8 × 1.5; twenty draws
			// cover the random search.
			assertTrue(pos.method_1022(cow.pos) > 8 * 0.4 && pos.method_1022(cow.pos) < 8 * 1.5, "" + pos);
		}
	}

	// AbstractHorseMixin

	@Test
	void withNoReachableDestinationTheHorseStopsWithinTenTicks() {
		Session session = ride("water -20 -20 20 20", "press Y", "tick 6");
		assertEquals(0.5 * 0.2, session.horse.speed, 1e-6);
		session.command("tick 5");
		assertEquals(0, session.horse.speed, 1e-6);
	}
}
