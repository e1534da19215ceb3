/*
 * Makes one trident with the held stack, aims it from the player's pitch and yaw, and returns it
 * as the only projectile. Stepping is inherited from BowArrowPreview. Nothing is returned until
 * the item has been in use for at least class_1835.field_30926 ticks.
 */
package dev.buildtool.trajectorypreview.client;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_1835;
import net.minecraft.class_1937;

/**
 * Traces a trident like an arrow, once it has been drawn for the minimum time.
 */
public class TridentPreview extends BowArrowPreview {

    public TridentPreview(class_1937 world) {
        super(world);
    }

    @Override
    public List<class_1665> initializeEntities(class_1657 player, class_1799 stack) {
        int useTimeLeft = player.method_6014();
        // A non-positive remaining time returns null at once. Otherwise, if method_7935 gives T
        // and L ticks remain, T − L ticks have passed, and fewer than field_30926 also returns
        // null.
        if (useTimeLeft <= 0 || stack.method_7935(player) - useTimeLeft < class_1835.field_30926) {
            return null;
        }
        class_1685 trident = new class_1685(this.method_37908(), player, stack);
        // Speed is class_1835.field_30928 with zero divergence, so the first step spans exactly
        // that distance.
        trident.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, class_1835.field_30928, 0);
        return Collections.singletonList(trident);
    }
}
