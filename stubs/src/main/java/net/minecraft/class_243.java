// Stand-in for the game's Vec3d.
package net.minecraft;

public record class_243(double x, double y, double z) {
	public class_243 method_1020(class_243 v) {
		return method_1023(v.x, v.y, v.z);
	}

	public class_243 method_1023(double x, double y, double z) {
		return method_1031(-x, -y, -z);
	}

	public class_243 method_1019(class_243 v) {
		return method_1031(v.x, v.y, v.z);
	}

	public class_243 method_1031(double x, double y, double z) {
		return new class_243(this.x + x, this.y + y, this.z + z);
	}

	public class_243 method_1021(double value) {
		return new class_243(x * value, y * value, z * value);
	}

	public class_243 method_1029() {
		double length = Math.sqrt(method_1026(this));
		return length < 1.0E-4 ? new class_243(0, 0, 0) : method_1021(1 / length);
	}

	public double method_1026(class_243 v) {
		return x * v.x + y * v.y + z * v.z;
	}

	public class_243 method_1036(class_243 v) {
		return new class_243(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
	}

	public double method_1022(class_243 v) {
		return Math.sqrt(method_1020(v).method_1026(method_1020(v)));
	}

	public double method_10216() {
		return x;
	}

	public double method_10214() {
		return y;
	}

	public double method_10215() {
		return z;
	}
}
