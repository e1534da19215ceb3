/*
 * Simulates the shots of a loaded class_1764 crossbow for a trajectory preview. initializeEntities
 * builds one arrow for each charged projectile stored on the stack, aimed along the player's look
 * vector with side shots turned either way. simulateShot then steps this entity through one tick
 * of flight, taking hit tests from the arrow passed in. The step logic matches the bow preview's
 * line for line. Flight state lives in this entity's own fields and inGround, so steps must be
 * called in order on one instance, which never sets its own starting position or velocity.
 */
package dev.buildtool.trajectorypreview.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1744;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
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
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3611;
import net.minecraft.class_3959;
import net.minecraft.class_3966;
import net.minecraft.class_6862;
import net.minecraft.class_9334;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class CrossbowArrowPreview extends class_1297 implements PreviewEntity<class_1665> {

    /**
     * Turns true when the current point falls inside a shape box of the occupied block. This class
     * never resets it.
     */
    private boolean inGround;

    public CrossbowArrowPreview(class_1937 world) {
        super(class_1299.field_6122, world);
    }

    @Override
    public List<class_1665> initializeEntities(class_1657 player, class_1799 stack) {
        // Only a class_1764 stack that passes class_1764.method_7781 is used. Any other stack, or
        // an empty projectile list, returns null.
        if (stack.method_7909() instanceof class_1764 && class_1764.method_7781(stack)) {
            List<class_1799> projectiles = getChargedProjectiles(stack);
            if (!projectiles.isEmpty()) {
                List<class_1665> entities = new ArrayList<>(projectiles.size());
                for (int i = 0; i < projectiles.size(); i++) {
                    class_1665 arrow = getArrow(this.method_37908(), player, stack, projectiles.get(i));
                    // The rotation axis comes from the player's method_18864 at partial tick 1,
                    // and the look vector it turns comes from method_5828(1).
                    class_243 vec3d = player.method_18864(1);
                    Quaternionf quaternionf;
                    // Index 0 keeps the look direction and index 1 turns it by -10 times
                    // class_3532.field_29847. Every index from 2 up turns it by +10 times that
                    // constant, so with three projectiles the last two splay to opposite sides.
                    if (i == 0) {
                        quaternionf = new Quaternionf().setAngleAxis(0, vec3d.field_1352, vec3d.field_1351, vec3d.field_1350);
                    } else if (i == 1) {
                        quaternionf = new Quaternionf().setAngleAxis(-10 * class_3532.field_29847, vec3d.field_1352, vec3d.field_1351, vec3d.field_1350);
                    } else {
                        quaternionf = new Quaternionf().setAngleAxis(10 * class_3532.field_29847, vec3d.field_1352, vec3d.field_1351, vec3d.field_1350);
                    }
                    class_243 look = player.method_5828(1);
                    Vector3f vector3f = look.method_46409().rotate(quaternionf);
                    // Each arrow gets speed 3.15 along its turned direction, independent of any
                    // draw time.
                    arrow.method_7485(vector3f.x, vector3f.y, vector3f.z, 3.15f, 0);
                    entities.add(arrow);
                }
                return entities;
            }
        }
        return null;
    }

    @Override
    public void simulateShot(class_1665 simulatedEntity) {
        // The base tick runs before anything else, and wasInGround is captured afterwards. That
        // single sample decides whether collision, drag and gravity apply for the rest of this
        // step.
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

        // Block penetration is tested only when the entity was not already in ground and the block
        // is not empty. Any shape box offset to the block position that contains the current point
        // sets inGround.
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

        // method_5646 is called when method_5721 holds or the occupied block is
        // class_2246.field_27879.
        if (this.method_5721() || blockstate.method_27852(class_2246.field_27879)) {
            method_5646();
        }

        // A step where the entity first enters a block skips movement entirely and calls
        // method_31472 instead.
        if (!inGround || wasInGround) {
            class_243 position = this.method_19538();
            class_243 movement = position.method_1019(deltaMovement);
            // Ray from the current point to one velocity step ahead. A hit other than field_1333
            // shortens the end point to the hit location.
            class_239 raytraceresult = this.method_37908().method_17742(new class_3959(position, movement, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
            if (raytraceresult.method_17783() != class_239.class_240.field_1333) {
                movement = raytraceresult.method_17784();
            }

            // The loop stops on the first pass with no entity hit or with a method_7447 count of
            // zero or less. An entity hit on a player whom the owner player's method_7256 rejects
            // is treated as no hit at all.
            while (!this.method_31481()) {
                class_3966 entityraytraceresult = simulatedEntity.method_7434(position, movement);
                if (entityraytraceresult != null) {
                    raytraceresult = entityraytraceresult;
                }

                if (raytraceresult != null && raytraceresult.method_17783() == class_239.class_240.field_1331) {
                    class_1297 entity = ((class_3966) raytraceresult).method_17782();
                    class_1297 owner = simulatedEntity.method_24921();
                    if (entity instanceof class_1657 && owner instanceof class_1657 && !((class_1657) owner).method_7256((class_1657) entity)) {
                        raytraceresult = null;
                        entityraytraceresult = null;
                    }
                }

                // field_6007 is set when any hit survives the checks and the entity was not in
                // ground when the step began.
                if (raytraceresult != null && !wasInGround) {
                    this.field_6007 = true;
                }

                if (entityraytraceresult == null || simulatedEntity.method_7447() <= 0) {
                    break;
                }

                raytraceresult = null;
            }

            // Velocity is read again before the next position is computed. The move adds this
            // velocity undamped, and drag only affects the following step.
            deltaMovement = this.method_18798();
            double velocityX = deltaMovement.field_1352;
            double velocityY = deltaMovement.field_1351;
            double velocityZ = deltaMovement.field_1350;
            double nextX = this.method_23317() + velocityX;
            double nextY = this.method_23318() + velocityY;
            double nextZ = this.method_23321() + velocityZ;
            double horizontalDistance = deltaMovement.method_37267();
            if (wasInGround) {
                this.method_36456((float) (class_3532.method_15349(-velocityX, -velocityZ) * class_3532.field_29848));
            } else {
                this.method_36456((float) (class_3532.method_15349(velocityX, velocityZ) * class_3532.field_29848));
            }

            this.method_36457((float) (class_3532.method_15349(velocityY, horizontalDistance) * class_3532.field_29848));
            this.method_36457(lerpRotation(this.field_6004, this.method_36455()));
            this.method_36456(lerpRotation(this.field_5982, this.method_36454()));
            // Velocity scales by 0.99 each step, and 0.05 comes off the vertical part unless
            // method_5740 holds or the entity was already in ground. An upward speed of 0.5
            // becomes 0.495 and then 0.445.
            float drag = 0.99F;
            if (this.method_5799()) {
                this.method_31472();
            }

            this.method_18799(deltaMovement.method_1021(drag));
            if (!this.method_5740() && !wasInGround) {
                class_243 motion = this.method_18798();
                this.method_18800(motion.field_1352, motion.field_1351 - 0.05F, motion.field_1350);
            }

            // The entity is placed at the precomputed next point, and method_5852 runs after it.
            this.method_5814(nextX, nextY, nextZ);
            this.method_5852();
        } else {
            this.method_31472();
        }
    }

    private static class_1665 getArrow(class_1937 level, class_1309 shooter, class_1799 crossbowStack, class_1799 ammoStack) {
        // Ammo whose item is not a class_1744 falls back to class_1802.field_8107, so an arrow is
        // always created.
        class_1744 arrowitem = (class_1744) (ammoStack.method_7909() instanceof class_1744 ? ammoStack.method_7909() : class_1802.field_8107);
        class_1665 abstractarrow = arrowitem.method_7702(level, ammoStack, shooter, crossbowStack);
        // method_7439(true) is applied only when the shooter is a class_1657. Every arrow then
        // gets class_3417.field_14636 through method_7444.
        if (shooter instanceof class_1657) {
            abstractarrow.method_7439(true);
        }
        abstractarrow.method_7444(class_3417.field_14636);
        return abstractarrow;
    }

    /**
     * The projectiles loaded in the crossbow, read without touching the player's ammo.
     */
    private static List<class_1799> getChargedProjectiles(class_1799 stack) {
        // The component class_9334.field_49649 is read from the stack's method_57353 map, and
        // method_57437 gives its item list.
        return stack.method_57353().method_57829(class_9334.field_49649).method_57437();
    }

    /**
     * These overrides are empty: the preview registers no tracked data and saves or loads nothing.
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
     * Every fluid tag query reports false.
     */
    @Override
    public boolean method_5692(class_6862<class_3611> tag, double fluidHeightToTriggerMotion) {
        return false;
    }

}
