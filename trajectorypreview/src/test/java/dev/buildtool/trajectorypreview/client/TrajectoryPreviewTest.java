/*
 * Runs the mod's client initializer through the loader, then checks the particles left by a single
 * end-of-tick event. The cases cover bows, crossbows, throwables, tridents and an item no provider
 * claims. Each call to player() builds a new world and installs it and the player on the shared
 * class_310.method_1551() client, so a draw only sees the latest setup. draw() uses the item for a
 * given number of ticks, fires the tick event and reads back the world's particles.
 */
package dev.buildtool.trajectorypreview.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TrajectoryPreviewTest {
    /**
     * 64 + 1.62 − 0.1 = 65.52, the height the tests expect the first particle to start from, with
     * the player's feet at y 64.
     */
    private static final double EYES = 64 + 1.62 - 0.1;
    private static final class_1792.class_1793 SETTINGS = new class_1792.class_1793();

    /** A provider of another mod, listed under the same entrypoint key in the test's fabric.mod.json. */
    public static class OtherProvider implements PreviewProvider {
        /**
         * Static, so it collects calls across tests; the test that reads it clears it first.
         */
        static final List<class_1792> ASKED = new ArrayList<>();

        @Override
        public Class<? extends PreviewEntity<? extends class_1297>> getPreviewEntityFor(class_1657 player, class_1792 shootable) {
            ASKED.add(shootable);
            // Returning null never claims an item, so provider selection always moves past this
            // one.
            return null;
        }
    }

    @BeforeAll
    static void start() {
        // Runs every "client" entrypoint once before any test, which gathers the providers and
        // registers the tick handler that draw() fires.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /** A player at (0.5, 64, 0.5) on stone, facing +z, holding the item. */
    private static class_746 player(class_1792 item, int wallZ, class_2248 wall) {
        class_638 world = new class_638();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 80; z++) {
                // Builds a floor at y 63 for x −8..8 and z −8..80. Tests that want no obstacle
                // pass wallZ −8, behind the player.
                world.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
                world.method_8501(new class_2338(x, 65, wallZ), wall.method_9564());
            }
        }
        class_746 player = new class_746(world);
        player.method_5814(0.5, 64, 0.5);
        player.method_6122(class_1268.field_5808, new class_1799(item));
        // The tick handler reads world and player from this shared client, so they must be set
        // here.
        class_310.method_1551().field_1687 = world;
        class_310.method_1551().field_1724 = player;
        return player;
    }

    /** Uses the held item for the given ticks, then ends a client tick and returns the particles. */
    private static List<class_243> draw(class_746 player, int useTicks) {
        // With 0 ticks the item is never put into use, which is how the throwable and crossbow
        // cases are drawn.
        if (useTicks > 0) player.method_6019(class_1268.field_5808);
        for (int i = 0; i < useTicks; i++) player.method_5773();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
        return ((class_638) player.method_37908()).getParticles();
    }

    private static void assertNear(double expected, double actual) {
        assertEquals(expected, actual, 1.0E-3);
    }

    @Test
    void bowDrawnPathFallsFromTheEyesToTheGround() {
        List<class_243> path = draw(player(class_1802.field_8102, -8, class_2246.field_10124), 20);

        assertTrue(path.size() > 2);
        // z 3.5 is the start of 0.5 plus one step of 3, because the first particle comes after one
        // step.
        assertNear(EYES, path.get(0).field_1351);
        assertNear(3.5, path.get(0).field_1350);
        // The height never rises from one particle to the next.
        for (int i = 1; i < path.size(); i++) assertTrue(path.get(i).field_1351 <= path.get(i - 1).field_1351);
        class_243 end = path.get(path.size() - 1);
        // The last particle lands in [63, 64), resting on the stone floor at y 63.
        assertTrue(end.field_1351 < 64 && end.field_1351 >= 63, end::toString);
        // A fresh world each time, so an empty result is not hiding particles from the earlier
        // draw.
        assertTrue(draw(player(class_1802.field_8102, -8, class_2246.field_10124), 1).isEmpty());
    }

    @Test
    void chargedCrossbowDrawsOnePathPerProjectile() {
        class_1764 crossbow = new class_1764(SETTINGS);
        class_746 player = player(crossbow, -8, class_2246.field_10124);
        // No stored projectiles yet, so nothing is drawn.
        assertTrue(draw(player, 0).isEmpty());

        class_1799 arrow = new class_1799(class_1802.field_8107);
        player.method_6047().method_57379(class_9334.field_49649, class_9278.method_57441(List.of(arrow, arrow, arrow)));
        List<class_243> particles = draw(player, 0);
        // Paths are appended one after another and each has the same number of steps. The next
        // line checks that the count divides evenly by 3.
        int steps = particles.size() / 3;
        assertEquals(3 * steps, particles.size());
        // The side paths are turned ±10° at speed 3.15, giving an x offset of 3.15 × sin 10° ≈
        // 0.547.
        double sideways = 3.15 * Math.sin(Math.toRadians(10));
        double[] expectedX = {0.5, 0.5 - sideways, 0.5 + sideways};
        for (int i = 0; i < 3; i++) {
            class_243 first = particles.get(i * steps);
            assertNear(expectedX[i], first.field_1352);
            assertNear(3.15, first.method_1020(new class_243(0.5, EYES, 0.5)).method_1033());
        }
    }

    @Test
    void throwablesFlyAtTheirSpeedAndGravityUntilABlockButNotAPortal() {
        // Each row holds an item, its first-step distance, its launch angle in degrees and the
        // downward pull per step.
        Object[][] cases = {
                {new class_1823(SETTINGS), 1.5, 0.0, 0.03}, {new class_1771(SETTINGS), 1.5, 0.0, 0.03},
                {new class_1776(SETTINGS), 1.5, 0.0, 0.03}, {new class_1828(SETTINGS), 0.5, 20.0, 0.05},
                {new class_1803(SETTINGS), 0.5, 20.0, 0.05}, {new class_1779(SETTINGS), 0.7, 20.0, 0.07}};
        for (Object[] c : cases) {
            List<class_243> path = draw(player((class_1792) c[0], -8, class_2246.field_10124), 0);
            class_243 first = path.get(0).method_1020(new class_243(0.5, EYES, 0.5));
            class_243 second = path.get(1).method_1020(path.get(0));
            assertNear((double) c[1], first.method_1033());
            // The y part of the first step divided by method_37267 of that step must equal sin of
            // the row's angle; for 0° that is 0.
            assertNear(Math.sin(Math.toRadians((double) c[2])), first.field_1351 / first.method_37267());
            // The second step's rise is 0.99 times the first step's rise minus the pull. For a
            // snowball launched flat, the first rise is 0 and the second is −0.03.
            assertNear(-(double) c[3], second.field_1351 - first.field_1351 * 0.99);
        }

        class_1792 snowball = new class_1823(SETTINGS);
        // A stone block at z 3 keeps every particle short of z 5, while the other two blocks let
        // the path continue past it.
        assertTrue(draw(player(snowball, 3, class_2246.field_10340), 0).stream().allMatch(p -> p.field_1350 < 5));
        assertTrue(draw(player(snowball, 3, class_2246.field_10316), 0).stream().anyMatch(p -> p.field_1350 > 5));
        assertTrue(draw(player(snowball, 3, class_2246.field_10613), 0).stream().anyMatch(p -> p.field_1350 > 5));
    }

    @Test
    void tridentDrawsAfterTheMinimumDrawTime() {
        // One tick short of field_30926 yields no particles.
        assertTrue(draw(player(class_1802.field_8547, -8, class_2246.field_10124), class_1835.field_30926 - 1).isEmpty());
        List<class_243> path = draw(player(class_1802.field_8547, -8, class_2246.field_10124), class_1835.field_30926);

        assertNear(class_1835.field_30928, path.get(0).method_1020(new class_243(0.5, EYES, 0.5)).method_1033());
    }

    @Test
    void itemNoProviderCoversDrawsNothingAfterAskingEveryProvider() {
        // The list is static, so earlier tests' entries are removed first.
        OtherProvider.ASKED.clear();
        assertTrue(draw(player(class_1802.field_8469, -8, class_2246.field_10124), 0).isEmpty());
        // OtherProvider is asked exactly once, for this item, and nothing is drawn.
        assertEquals(List.of(class_1802.field_8469), OtherProvider.ASKED);
    }
}
