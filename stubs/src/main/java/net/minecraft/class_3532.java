// Stand-in for Minecraft's MathHelper (class_3532).
package net.minecraft;

public final class class_3532 {
    public static final float field_29847 = (float) Math.PI / 180.0F;
    public static final float field_29848 = 180.0F / (float) Math.PI;

    private class_3532() { }

    /**
     * Exact Math.atan2; Minecraft's uses a table-based approximation.
     */
    public static double method_15349(double y, double x) { return Math.atan2(y, x); }

    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); }

    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
}
