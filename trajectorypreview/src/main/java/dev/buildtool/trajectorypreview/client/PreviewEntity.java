/*
 * Contract for a preview entity. initializeEntities builds the projectiles for a player and stack,
 * simulateShot advances one step against one of them, and lerpRotation eases angles between steps.
 */
package dev.buildtool.trajectorypreview.client;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3532;

public interface PreviewEntity<E extends class_1297> {

    List<E> initializeEntities(class_1657 player, class_1799 stack);

    void simulateShot(E projectile);

    // Wraps the previous angle to within 180 degrees of the current one, then eases 20% towards it
    default float lerpRotation(float previousRotation, float currentRotation) {
        while(currentRotation - previousRotation < -180.0F) {
            previousRotation -= 360.0F;
        }

        while(currentRotation - previousRotation >= 180.0F) {
            previousRotation += 360.0F;
        }

        return class_3532.method_16439(0.2F, previousRotation, currentRotation);
    }
}
