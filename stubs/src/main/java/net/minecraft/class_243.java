// Stand-in for Minecraft's Vec3d (class_243).
package net.minecraft;

import org.joml.Vector3f;

public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1019(class_243 vec) {
        return new class_243(this.field_1352 + vec.field_1352, this.field_1351 + vec.field_1351, this.field_1350 + vec.field_1350);
    }

    public class_243 method_1020(class_243 vec) { return method_1019(vec.method_1021(-1)); }

    public class_243 method_1021(double value) {
        return new class_243(this.field_1352 * value, this.field_1351 * value, this.field_1350 * value);
    }

    public double method_1026(class_243 vec) {
        return this.field_1352 * vec.field_1352 + this.field_1351 * vec.field_1351 + this.field_1350 * vec.field_1350;
    }

    public double method_1033() { return Math.sqrt(method_1026(this)); }

    public class_243 method_1029() {
        double length = method_1033();
        return length < 1.0E-4 ? field_1353 : method_1021(1 / length);
    }

    public double method_37267() { return Math.sqrt(this.field_1352 * this.field_1352 + this.field_1350 * this.field_1350); }

    public Vector3f method_46409() { return new Vector3f((float) this.field_1352, (float) this.field_1351, (float) this.field_1350); }

    @Override
    public double method_10216() { return this.field_1352; }

    @Override
    public double method_10214() { return this.field_1351; }

    @Override
    public double method_10215() { return this.field_1350; }

    /**
     * Rounds each coordinate to two decimals; Minecraft's prints the full double values.
     */
    @Override
    public String toString() { return String.format("(%.2f, %.2f, %.2f)", this.field_1352, this.field_1351, this.field_1350); }
}
