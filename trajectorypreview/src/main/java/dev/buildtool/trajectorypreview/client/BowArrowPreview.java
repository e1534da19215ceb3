/*
 * Simulates an arrow's flight step by step for a trajectory preview. initializeEntities builds an
 * arrow from the player's current draw. Each simulateShot call advances this entity's own
 * position, velocity and rotation by one step, and uses the passed arrow only for entity hit
 * tests, owner lookup and the method_7447 count. State carries between calls through this entity's
 * fields and the inGround flag, so steps must run in order on one instance. The starting position
 * and velocity are read from this entity, and nothing here sets them.
 */
package dev.buildtool.trajectorypreview.client;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2945;
import net.minecraft.class_3231;
import net.minecraft.class_3532;
import net.minecraft.class_3611;
import net.minecraft.class_3959;
import net.minecraft.class_3966;
import net.minecraft.class_6862;

public class BowArrowPreview extends class_1297 implements PreviewEntity<class_1665> {

    /**
     * Set once the entity's position lies inside a box of the block it occupies. Nothing in this
     * class clears it.
     */
    private boolean inGround;

    public BowArrowPreview(class_1937 world) {
        super(class_1299.field_6122, world);
    }

    @Override
    public List<class_1665> initializeEntities(class_1657 player, class_1799 stack) {
        // Remaining use time must be positive. The charge is the elapsed use, for example max 100
        // and left 90 give useTicks 10, which class_1753.method_7722 turns into velocity.
        int useTimeLeft = player.method_6014();
        if (useTimeLeft > 0) {
            int maxUseTime = stack.method_7935(player);
            int useTicks = maxUseTime - useTimeLeft;
            float velocity = class_1753.method_7722(useTicks);
            // A charge under 0.1 yields no arrow, and the method falls through to return null.
            if (!(velocity < 0.1)) {
                class_1667 abstractarrowentity = new class_1667(this.method_37908(), player, stack, stack);
                // The arrow's speed argument is three times the charge, so a full 1.0 charge gives
                // 3.0.
                abstractarrowentity.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, velocity * 3.0F, 0);
                return Collections.singletonList(abstractarrowentity);
            }
        }
        // Null both when the player is not using the item and when the charge is too weak.
        return null;
    }

    @Override
    public void simulateShot(class_1665 projectile) {
        // Base entity tick runs first. wasInGround is then sampled once and governs every branch
        // below, even after inGround changes this step.
        super.method_5773();
        boolean wasInGround = this.field_5960;
        class_243 deltaMovement = this.method_18798();
        // Both previous rotations at zero means no heading yet, so they are seeded from the
        // velocity.
        if (this.field_6004 == 0.0F && this.field_5982 == 0.0F) {
            double horizontalDistance = deltaMovement.method_37267();
            this.method_36456((float) (class_3532.method_15349(deltaMovement.field_1352, deltaMovement.field_1350) * class_3532.field_29848));
            this.method_36457((float) (class_3532.method_15349(deltaMovement.field_1351, horizontalDistance) * class_3532.field_29848));
            this.field_5982 = this.method_36454();
            this.field_6004 = this.method_36455();
        }

        // Marks the entity in ground only when the block is not empty, was not hit before, and one
        // of its shape's boxes, offset to the block position, contains the current point.
        class_2338 blockpos = this.method_24515();
        class_2680 blockstate = this.method_37908().method_8320(blockpos);
        if (!blockstate.method_26215() && !wasInGround) {
            class_265 voxelshape = blockstate.method_26220(this.method_37908(), blockpos);
            if (!voxelshape.method_1110()) {
                class_243 currentPosition = this.method_19538();

                for (class_238 axisalignedbb : voxelshape.method_1090()) {
                    if (axisalignedbb.method_996(blockpos).method_1006(currentPosition)) {
                        inGround = true;
                        break;
                    }
                }
            }
        }

        if (this.method_5721() || blockstate.method_27852(class_2246.field_27879)) {
            method_5646();
        }

        // The step continues while still in flight or when the entity was already in ground at the
        // start of the step. A fresh landing takes the else branch and stops there.
        if (!inGround || wasInGround) {
            class_243 position = this.method_19538();
            class_243 movement = position.method_1019(deltaMovement);
            // Ray from the current point along one step of velocity. If it hits anything, the end
            // point is pulled back to the hit, so entity checks never look past a block.
            class_239 raytraceresult = this.method_37908().method_17742(new class_3959(position, movement, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
            if (raytraceresult.method_17783() != class_239.class_240.field_1333) {
                movement = raytraceresult.method_17784();
            }

            // An entity hit found between the same two points replaces the block hit. A player hit
            // is discarded when the owner player's method_7256 says no. The loop exits when there
            // is no entity hit or the arrow's method_7447 is zero or less, otherwise it clears the
            // hit and tests again.
            while (!this.method_31481()) {
                class_3966 entityraytraceresult = projectile.method_7434(position, movement);
                if (entityraytraceresult != null) {
                    raytraceresult = entityraytraceresult;
                }

                if (raytraceresult != null && raytraceresult.method_17783() == class_239.class_240.field_1331) {
                    class_1297 entity = ((class_3966) raytraceresult).method_17782();
                    class_1297 owner = projectile.method_24921();
                    if (entity instanceof class_1657 && owner instanceof class_1657 && !((class_1657) owner).method_7256((class_1657) entity)) {
                        raytraceresult = null;
                        entityraytraceresult = null;
                    }
                }

                if (raytraceresult != null && !wasInGround) {
                    this.field_6007 = true;
                }

                if (entityraytraceresult == null || projectile.method_7447() <= 0) {
                    break;
                }

                raytraceresult = null;
            }

            // The next position uses the velocity before drag and gravity, so this step moves by
            // the full current velocity.
            deltaMovement = this.method_18798();
            double velocityX = deltaMovement.field_1352;
            double velocityY = deltaMovement.field_1351;
            double velocityZ = deltaMovement.field_1350;
            double nextX = this.method_23317() + velocityX;
            double nextY = this.method_23318() + velocityY;
            double nextZ = this.method_23321() + velocityZ;
            double horizontalDistance = deltaMovement.method_37267();
            // After the entity has landed, yaw is taken from the reversed horizontal velocity.
            if (wasInGround) {
                this.method_36456((float) (class_3532.method_15349(-velocityX, -velocityZ) * class_3532.field_29848));
            } else {
                this.method_36456((float) (class_3532.method_15349(velocityX, velocityZ) * class_3532.field_29848));
            }

            this.method_36457((float) (class_3532.method_15349(velocityY, horizontalDistance) * class_3532.field_29848));
            // Pitch and yaw each move only 20% from the previous step's angles, through
            // lerpRotation.
            this.method_36457(lerpRotation(this.field_6004, this.method_36455()));
            this.method_36456(lerpRotation(this.field_5982, this.method_36454()));
            float drag = 0.99F;
            if (this.method_5799()) {
                this.method_31472();
            }

            // Drag, then gravity. For example a vertical speed of 1.0 becomes 0.99 and then 0.94,
            // unless method_5740 is true or the entity was already in ground.
            this.method_18799(deltaMovement.method_1021(drag));
            if (!this.method_5740() && !wasInGround) {
                class_243 motion = this.method_18798();
                this.method_18800(motion.field_1352, motion.field_1351 - 0.05F, motion.field_1350);
            }

            this.method_5814(nextX, nextY, nextZ);
            this.method_5852();
        } else {
            this.method_31472();
        }
    }

    /**
     * No tracked data, and nothing is read from or written to NBT, so the preview holds only
     * in-memory state.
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
     * Reports false for every fluid tag and height.
     */
    @Override
    public boolean method_5692(class_6862<class_3611> tag, double fluidHeightToTriggerMotion) {
        return false;
    }

}
