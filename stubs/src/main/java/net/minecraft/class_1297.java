// Stand-in for the game's Entity: a position, a look, a world and a rider.
package net.minecraft;

public class class_1297 {
	public final class_1937 world;
	public String name = "Entity";
	public class_243 pos = new class_243(0, 0, 0);
	public float yaw, pitch;
	public class_1297 vehicle, passenger;
	final class_5819 random = new class_5819(1);

	public class_1297(class_1299<?> type, class_1937 world) {
		this.world = world;
	}

	public void tick() {
	}

	public void startRiding(class_1297 vehicle) {
		this.vehicle = vehicle;
		vehicle.passenger = this;
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_243 method_19538() {
		return pos;
	}

	public class_243 method_5828(float tickDelta) {
		double y = Math.toRadians(yaw), p = Math.toRadians(pitch);
		return new class_243(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
	}

	/**
	 * Every entity gets a fixed 0.6 by 1.8 box; the game sizes it by entity type.
	 */
	public class_238 method_5829() {
		return new class_238(pos.x() - 0.3, pos.y(), pos.z() - 0.3, pos.x() + 0.3, pos.y() + 1.8, pos.z() + 0.3);
	}

	public boolean method_5765() {
		return vehicle != null;
	}

	public float method_5739(class_1297 other) {
		return (float) pos.method_1022(other.pos);
	}

	public class_2561 method_5477() {
		return new class_2561(name, false);
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public class_5819 method_59922() {
		return random;
	}

	/**
	 * The eye height is fixed at 1.6 and the angles are not wrapped, unlike the game.
	 */
	public void method_5702(class_2183.class_2184 anchor, class_243 target) {
		class_243 d = target.method_1020(pos.method_1031(0, 1.6, 0));
		yaw = (float) Math.toDegrees(Math.atan2(d.z(), d.x())) - 90;
		pitch = (float) -Math.toDegrees(Math.atan2(d.y(), Math.hypot(d.x(), d.z())));
	}

	public boolean method_5816() {
		return world.water.contains(class_2338.method_49637(pos.x(), 0, pos.z()));
	}

	public boolean method_42148() {
		return method_5642() != null;
	}

	public class_1309 method_5642() {
		return passenger instanceof class_1309 living ? living : null;
	}
}
