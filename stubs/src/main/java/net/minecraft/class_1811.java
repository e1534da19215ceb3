// Stand-in for Minecraft's RangedWeaponItem (class_1811).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1811 extends class_1792 {
    protected class_1811(class_1792.class_1793 settings) { super(settings); }

    /**
     * One projectile, or three when the weapon has multishot; none without a projectile.
     */
    public static List<class_1799> method_57390(class_1799 weapon, class_1799 projectile, class_1309 shooter) {
        List<class_1799> projectiles = new ArrayList<>();
        int count = projectile.method_7960() ? 0 : Boolean.TRUE.equals(weapon.method_57353().method_57829(class_9334.MULTISHOT)) ? 3 : 1;
        for (int i = 0; i < count; i++) {
            projectiles.add(new class_1799(projectile.method_7909()));
        }
        return projectiles;
    }
}
