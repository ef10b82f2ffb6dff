// Stand-in for the game's AbstractHorseEntity: the controlled travel of a ridden horse.
package net.minecraft;

public class class_1496 extends class_1314 {
	public float speed;

	public class_1496(class_1299<? extends class_1496> type, class_1937 world) {
		super(type, world);
	}

	@Override
	public void tick() {
		if (method_5642() instanceof class_1657 rider) {
			class_243 input = method_49482(rider, new class_243(0, 0, 0));
			method_49481(rider, input);
			speed = method_49485(rider);
			double step = speed * input.z(), y = Math.toRadians(yaw);
			pos = pos.method_1031(-Math.sin(y) * step, 0, Math.cos(y) * step);
			rider.pos = pos;
		}
	}

	protected void method_49481(class_1657 controllingPlayer, class_243 movementInput) {
		class_241 rotation = method_49489(controllingPlayer);
		pitch = rotation.x();
		yaw = rotation.y();
	}

	protected class_243 method_49482(class_1657 controllingPlayer, class_243 movementInput) {
		// Unlike the game, backward input is not cut to a quarter when forward is at most zero.
		return new class_243(controllingPlayer.sideways * 0.5, 0, controllingPlayer.forward);
	}

	protected float method_49485(class_1657 controllingPlayer) {
		return (float) method_45325(class_5134.field_23719);
	}

	protected class_241 method_49489(class_1309 controllingPassenger) {
		return new class_241(controllingPassenger.method_36455() * 0.5F, controllingPassenger.method_36454());
	}
}
