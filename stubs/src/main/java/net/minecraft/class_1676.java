// Stand-in for Minecraft's ProjectileEntity (class_1676).
package net.minecraft;

public abstract class class_1676 extends class_1297 implements class_8046 {
    private class_1297 owner;

    protected class_1676(class_1299<?> type, class_1937 world) { super(type, world); }

    /**
     * Placed at the owner's eyes, less 0.1, as the game does.
     */
    protected class_1676(class_1299<?> type, class_1937 world, class_1309 owner) {
        this(type, world);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1F, owner.method_23321());
        method_7432(owner);
    }

    public void method_7432(class_1297 owner) { this.owner = owner; }

    @Override
    public class_1297 method_24921() { return this.owner; }

    /**
     * The stand-in shoots without spread: the direction scaled to the speed.
     */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 velocity = new class_243(x, y, z).method_1029().method_1021(speed);
        method_18799(velocity);
        method_36456((float) Math.toDegrees(Math.atan2(velocity.field_1352, velocity.field_1350)));
        method_36457((float) Math.toDegrees(Math.atan2(velocity.field_1351, velocity.method_37267())));
        this.field_5982 = method_36454();
        this.field_6004 = method_36455();
    }

    /**
     * Ignores the shooter, while the game adds the shooter's own movement to the projectile's
     * velocity.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double x = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        double y = -Math.sin(Math.toRadians(pitch + roll));
        double z = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        method_7485(x, y, z, speed, divergence);
    }
}
