/*
 * Reads every provider registered under the "trajectorypreview" entrypoint, calls prepare on each
 * once, and then registers a handler for the end of each client tick. The handler asks the
 * providers, in the order the loader returns them, for a preview entity class matching the
 * main-hand item, and uses the first non-null answer. That class is built by reflection from a
 * world-taking constructor. One instance creates the projectiles, then a fresh instance per
 * projectile steps along its path and leaves a particle at each step. Between ticks only the
 * provider list is kept.
 */
package dev.buildtool.trajectorypreview.client;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2390;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Gathers the preview providers that mods list under the "trajectorypreview" entrypoint and, at the
 * end of each client tick, draws the path of what the main hand would shoot.
 */
public class TrajectoryPreviewClient implements ClientModInitializer {
    public static final String ENTRYPOINT = "trajectorypreview";

    /**
     * The most steps drawn for one projectile.
     */
    private static final int MAX_STEPS = 200;

    /**
     * Stays empty until onInitializeClient replaces it, so iterating it before then does nothing.
     */
    private List<PreviewProvider> providers = List.of();

    @Override
    public void onInitializeClient() {
        this.providers = FabricLoader.getInstance().getEntrypoints(ENTRYPOINT, PreviewProvider.class);
        // Each provider is prepared exactly once, before the tick handler that can query it is
        // registered.
        this.providers.forEach(PreviewProvider::prepare);
        ClientTickEvents.END_CLIENT_TICK.register(this::drawPreview);
    }

    private void drawPreview(class_310 client) {
        class_746 player = client.field_1724;
        class_638 world = client.field_1687;
        // Without a loaded player and world there is nothing to aim from or draw into.
        if (player == null || world == null) return;

        class_1799 stack = player.method_6047();
        for (PreviewProvider provider : this.providers) {
            // The first provider that returns a class wins; any later providers are not asked for
            // this tick.
            Class<? extends PreviewEntity<? extends class_1297>> previewClass = provider.getPreviewEntityFor(player, stack.method_7909());
            if (previewClass != null) {
                draw(previewClass, player, stack, world);
                return;
            }
        }
    }

    private static void draw(Class<? extends PreviewEntity<? extends class_1297>> previewClass, class_746 player, class_1799 stack, class_638 world) {
        // This instance only builds the projectiles, and a null list means this tick draws
        // nothing.
        List<class_1297> projectiles = create(previewClass, world).initializeEntities(player, stack);
        if (projectiles == null) return;

        for (class_1297 projectile : projectiles) {
            // A new preview per projectile ensures stepping one path leaves no state behind for
            // the next.
            PreviewEntity<class_1297> preview = create(previewClass, world);
            class_1297 entity = (class_1297) preview;
            entity.method_33574(projectile.method_19538());
            entity.method_18799(projectile.method_18798());
            // Capped at MAX_STEPS (200) per projectile, and cut short once method_31481 on the
            // preview is true. The particle comes after simulateShot, so the first mark is already
            // one step from the launch point.
            for (int step = 0; step < MAX_STEPS && !entity.method_31481(); step++) {
                preview.simulateShot(projectile);
                // Zero velocity, so each particle stays at the position where it was spawned.
                world.method_8406(class_2390.field_11188, entity.method_23317(), entity.method_23318(), entity.method_23321(), 0, 0, 0);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static PreviewEntity<class_1297> create(Class<? extends PreviewEntity<? extends class_1297>> previewClass, class_638 world) {
        try {
            // getConstructor finds only public constructors, so each preview class needs a public
            // constructor taking a class_1937.
            return (PreviewEntity<class_1297>) previewClass.getConstructor(class_1937.class).newInstance(world);
        } catch (ReflectiveOperationException exception) {
            // Turns reflective failures into an unchecked exception, which propagates out of the
            // tick handler.
            throw new IllegalStateException("Cannot create " + previewClass.getName(), exception);
        }
    }
}
