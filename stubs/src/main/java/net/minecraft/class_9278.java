// Stand-in for Minecraft's ChargedProjectilesComponent (class_9278): the projectiles a crossbow holds.
package net.minecraft;

import java.util.List;

public final class class_9278 {
    private final List<class_1799> projectiles;

    private class_9278(List<class_1799> projectiles) { this.projectiles = projectiles; }

    public static class_9278 method_57441(List<class_1799> projectiles) { return new class_9278(List.copyOf(projectiles)); }

    /**
     * Returns the held stacks themselves; Minecraft's gives copies of them.
     */
    public List<class_1799> method_57437() { return this.projectiles; }

    public boolean method_57442() { return this.projectiles.isEmpty(); }
}
