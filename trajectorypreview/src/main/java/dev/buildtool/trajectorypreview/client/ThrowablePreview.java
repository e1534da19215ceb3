/*
 * Launches a real thrown projectile from the player's view and then steps this preview one tick
 * per simulateShot call to trace its path. initializeEntities picks the projectile class from the
 * held item's class and sets its angle and speed. Each simulateShot runs the base tick, tests for
 * a hit, and removes the preview on most hits or when method_5799 holds. It then moves the
 * preview, applies drag and subtracts a gravity value. The projectile argument is read only by
 * getGravity, which picks that value from its class.
 */
package dev.buildtool.trajectorypreview.client;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1680;
import net.minecraft.class_1681;
import net.minecraft.class_1683;
import net.minecraft.class_1684;
import net.minecraft.class_1686;
import net.minecraft.class_1771;
import net.minecraft.class_1776;
import net.minecraft.class_1779;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1803;
import net.minecraft.class_1823;
import net.minecraft.class_1828;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2680;
import net.minecraft.class_2945;
import net.minecraft.class_3231;
import net.minecraft.class_3611;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_6862;

/**
 * Shared preview for thrown items; gravity depends on the real projectile's class.
 */
public class ThrowablePreview extends class_1297 implements PreviewEntity<class_3857> {

    public ThrowablePreview(class_1937 world) {
        super(class_1299.field_6068, world);
    }

    /**
     * class_1828 and class_1803 share class_1686, and any unlisted item yields null.
     */
    @Override
    public List<class_3857> initializeEntities(class_1657 player, class_1799 stack) {
        // Checks run in order and the first matching item class wins.
        class_1792 item = stack.method_7909();
        class_3857 proj;
        if (item instanceof class_1823) {
            proj = new class_1680(method_37908(), player);
        } else if (item instanceof class_1771) {
            proj = new class_1681(method_37908(), player);
        } else if (item instanceof class_1776) {
            proj = new class_1684(method_37908(), player);
        } else if (item instanceof class_1828 || item instanceof class_1803) {
            proj = new class_1686(method_37908(), player);
        } else if (item instanceof class_1779) {
            proj = new class_1683(method_37908(), player);
        } else return null;
        // class_1683 and class_1686 get a -20 pitch offset. Speeds are 0.7 for class_1683, 0.5 for
        // class_1686 and 1.5 otherwise.
        proj.method_24919(player, player.method_36455(), player.method_36454(), proj instanceof class_1683 || proj instanceof class_1686 ? -20f : 0f, proj instanceof class_1683 ? 0.7f : proj instanceof class_1686 ? 0.5f : 1.5f, 0f);

        return Collections.singletonList(proj);
    }

    @Override
    public void simulateShot(class_3857 projectile) {
        super.method_5773();
        // Entities failing the method_7325, method_5805 or method_30949 checks are ignored.
        class_239 hitresult = class_1675.method_49997(this, entity -> !entity.method_7325() && entity.method_5805() && entity.method_30949(this));
        boolean portalHit = false;

        // Block hits on field_10316 or field_10613 don't trigger method_31472; field_10613 also
        // calls method_8321 on the hit position.
        if (hitresult.method_17783() == class_239.class_240.field_1332) {
            class_2338 blockpos = ((class_3965) hitresult).method_17777();
            class_2680 blockstate = this.method_37908().method_8320(blockpos);
            if (blockstate.method_27852(class_2246.field_10316)) {
                portalHit = true;
            } else if (blockstate.method_27852(class_2246.field_10613)) {
                method_5770().method_8321(blockpos);
                portalHit = true;
            }
        }

        // Removal does not end the call: the rest of the step still runs, so the preview makes one
        // last move.
        if (hitresult.method_17783() != class_239.class_240.field_1333 && !portalHit) {
            method_31472();
        }

        // This runs before the move, so it sees the position from the start of the step.
        method_5852();
        class_243 velocity = method_18798();
        // The next position uses the velocity from before drag and gravity.
        double nextX = method_23317() + velocity.field_1352;
        double nextY = method_23318() + velocity.field_1351;
        double nextZ = method_23321() + velocity.field_1350;

        float drag = 0.99F;
        if (method_5799()) {
            // As with a hit, the step still runs to the end after removal.
            method_31472();
        }

        // With the default gravity, vy 0.5 becomes 0.495, then 0.465.
        method_18799(velocity.method_1021(drag));
        // There is no in-ground check here, so gravity applies on every step where method_5740 is
        // false. For example, a class_1683 projectile with vy 0 keeps 0 after drag, then drops to
        // -0.07.
        if (!method_5740()) {
            class_243 motion = method_18798();
            method_18800(motion.field_1352, motion.field_1351 - getGravity(projectile), motion.field_1350);
        }

        // Setting the position last means the next call's hit test starts from here.
        this.method_5814(nextX, nextY, nextZ);
    }

    /**
     * Left empty because there is no extra tracked data, and the two NBT hooks below have nothing
     * to read or write.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {

    }

    @Override
    protected void method_5749(class_2487 nbt) {

    }

    @Override
    protected void method_5652(class_2487 nbt) {

    }

    @Override
    public class_2596<class_2602> method_18002(class_3231 entityTrackerEntry) {
        return new class_2604(this, entityTrackerEntry);
    }

    /**
     * Must cover the same classes as initializeEntities; every other class gets 0.03.
     */
    private float getGravity(class_1297 simulated) {
        // The classes checked here match those given extra pitch in initializeEntities; class_1686
        // also covers both items that map to it.
        if (simulated instanceof class_1683) {
            return 0.07f;
        }
        if (simulated instanceof class_1686) {
            return 0.05f;
        }
        return 0.03f;
    }
    
    @Override
    public boolean method_5692(class_6862<class_3611> tag, double fluidHeightToTriggerMotion) {
        // Returns false for every fluid tag and height.
        return false;
    }

}
