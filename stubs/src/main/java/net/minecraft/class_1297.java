// Stand-in for Minecraft's Entity (class_1297): position, velocity and rotation, whose previous
// values each tick takes.
package net.minecraft;

public abstract class class_1297 implements class_5568, class_2165 {
    public boolean field_5960;
    public float field_5982;
    public float field_6004;
    public boolean field_6007;
    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean removed;
    private boolean sneaking;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        // The builder goes to method_5693 and is then dropped, so nothing registered there is
        // kept; Minecraft's entity builds its data tracker from it.
        method_5693(new class_2945.class_9222());
    }

    /**
     * This method and the two nbt methods below have empty bodies, where Minecraft's entity
     * declares them abstract, so a subclass here compiles without them.
     */
    protected void method_5693(class_2945.class_9222 builder) { }

    protected void method_5749(class_2487 nbt) { }

    protected void method_5652(class_2487 nbt) { }

    public class_2596<class_2602> method_18002(class_3231 entityTrackerEntry) { return new class_2604(this, entityTrackerEntry); }

    /**
     * Only copies yaw and pitch into field_5982 and field_6004, the values method_5828 and
     * method_18864 blend from; Minecraft's entity tick also handles fire, water and portals and
     * records the previous position, none of which happens here.
     */
    public void method_5773() {
        this.field_5982 = this.yaw;
        this.field_6004 = this.pitch;
    }

    public class_1937 method_37908() { return this.world; }

    public class_1937 method_5770() { return this.world; }

    public class_243 method_19538() { return this.pos; }

    public double method_23317() { return this.pos.field_1352; }

    public double method_23318() { return this.pos.field_1351; }

    public double method_23321() { return this.pos.field_1350; }

    /**
     * Eye height comes only from the type, so sneaking never lowers it; in Minecraft the eye
     * height follows the entity's current pose.
     */
    public double method_23320() { return this.pos.field_1351 + this.type.eyeHeight; }

    @Override
    public class_2338 method_24515() { return class_2338.method_49637(this.pos.field_1352, this.pos.field_1351, this.pos.field_1350); }

    public void method_5814(double x, double y, double z) { this.pos = new class_243(x, y, z); }

    public void method_33574(class_243 pos) { this.pos = pos; }

    public class_243 method_18798() { return this.velocity; }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }

    public float method_36454() { return this.yaw; }

    public float method_36455() { return this.pitch; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public void method_36457(float pitch) { this.pitch = pitch; }

    protected final class_243 method_5631(float pitch, float yaw) {
        double pitchRadians = Math.toRadians(pitch);
        double yawRadians = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    public final class_243 method_5720() { return method_5631(this.pitch, this.yaw); }

    public class_243 method_5828(float tickDelta) {
        return method_5631(class_3532.method_16439(tickDelta, this.field_6004, this.pitch), class_3532.method_16439(tickDelta, this.field_5982, this.yaw));
    }

    public final class_243 method_18864(float tickDelta) {
        return method_5631(class_3532.method_16439(tickDelta, this.field_6004, this.pitch) - 90.0F, class_3532.method_16439(tickDelta, this.field_5982, this.yaw));
    }

    /**
     * Turns the eyes toward target, and takes the new rotation as the previous one too.
     */
    public void method_5702(class_2183.class_2184 anchor, class_243 target) {
        // The anchor is ignored and dy is always measured from eye height; Minecraft measures from
        // the point the anchor names, eyes or feet.
        double dx = target.field_1352 - this.pos.field_1352;
        double dy = target.field_1351 - method_23320();
        double dz = target.field_1350 - this.pos.field_1350;
        this.pitch = wrapDegrees((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
        this.yaw = wrapDegrees((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        this.field_6004 = this.pitch;
        this.field_5982 = this.yaw;
    }

    private static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0F;
        return wrapped >= 180.0F ? wrapped - 360.0F : wrapped < -180.0F ? wrapped + 360.0F : wrapped;
    }

    /**
     * Sets position, velocity, yaw and pitch on this entity in its own world, runs the target's
     * post-transition callback and returns this; Minecraft's entity can move into another world
     * and hand back a new entity there.
     */
    public class_1297 method_5731(class_5454 target) {
        this.pos = target.pos();
        this.velocity = target.velocity();
        this.yaw = target.yaw();
        this.pitch = target.pitch();
        target.postDimensionTransition().onTransition(this);
        return this;
    }

    /**
     * Spawns the item even in a client world and sets no pickup delay; Minecraft returns null on
     * the client and gives the dropped item the default pickup delay.
     */
    public class_1542 method_5775(class_1799 stack) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(this.world, method_23317(), method_23318(), method_23321(), stack);
        this.world.method_8649(item);
        return item;
    }

    public boolean method_5715() { return this.sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public void method_31472() { this.removed = true; }

    public boolean method_31481() { return this.removed; }

    public boolean method_5805() { return !this.removed; }

    public boolean method_7325() { return false; }

    public boolean method_30949(class_1297 other) { return false; }

    public boolean method_5740() { return false; }

    public boolean method_5799() { return false; }

    public boolean method_5721() { return false; }

    public boolean method_5692(class_6862<class_3611> tag, double speed) { return false; }

    public void method_5646() { }

    public void method_5852() { }

    @Override
    public void method_43496(class_2561 message) { }
}
