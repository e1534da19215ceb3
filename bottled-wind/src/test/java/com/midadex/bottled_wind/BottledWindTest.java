/*
 * Runs every main entrypoint once before the tests, then looks up the bottled-wind:bottled_wind
 * item, which every test uses through the shared item field. The world helper places a tower
 * structure start in a chosen chunk, and the player helper gives a player the bottle. The scan and
 * teleport helpers then use the bottle through method_7836, so each test only varies its inputs.
 * The tests check messages, the stored location, damage, the landing position and what method_7357
 * reports. The tooltip and helper tests call the item's methods directly.
 */
package com.midadex.bottled_wind;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.bottled_wind.item.BottledWindItem;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BottledWindTest {
    private static class_1792 item;

    @BeforeAll
    static void start() {
        // The item is registered by BottledWind.onInitialize, so the lookup on the next line finds
        // it only after the entrypoints have run; every test depends on this running first.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        item = class_7923.field_41178.method_10223(class_2960.method_60655("bottled-wind", "bottled_wind"));
    }

    /** A world with a 20-block structure start "minecraft:tower" in chunk (chunkX, 0), maybe tagged as blacklisted. */
    private static class_3218 world(boolean ceiling, int chunkX, boolean blacklisted) {
        class_3218 world = new class_3218(new class_2874(ceiling));
        class_2378<class_3195> structures = world.method_30349().method_30530(class_7924.field_41246);
        class_2960 id = class_2960.method_60655("minecraft", "tower");
        class_3195 tower = class_2378.method_10230(structures, id, new class_3195() { });
        if (blacklisted) structures.tag(id, class_6862.method_40092(class_7924.field_41246, class_2960.method_60655("bottled-wind", "blacklist")));
        // For chunkX 20 the box spans x 320 to 339, y 60 to 79 and z 0 to 19; for chunkX 5 it
        // starts at x 80.
        world.method_22342(chunkX, 0, class_2806.field_16423).method_12184(tower, new class_3449(new class_3341(chunkX * 16, 60, 0, chunkX * 16 + 19, 79, 19)));
        return world;
    }

    /** A player at (0.5, y, 0.5) facing +x, pitched down by pitch, with the bottle in the main hand. */
    private static class_1657 player(class_3218 world, double y, float pitch) {
        class_1657 player = new class_1657(world) { };
        player.method_5814(0.5, y, 0.5);
        player.method_36456(-90);
        player.method_36457(pitch);
        player.method_6122(class_1268.field_5808, new class_1799(item));
        return player;
    }

    private static void scan(class_1657 player, int ticks) {
        item.method_7836(player.method_37908(), player, class_1268.field_5808);
        for (int i = 0; i < ticks; i++) player.method_5773();
    }

    @Test
    void scanFindsADistantStructureInView() {
        class_1657 player = player(world(false, 20, false), 64, 0);
        scan(player, 1);

        assertEquals(1, player.getMessages().size());
        String message = player.getMessages().get(0).getString();
        // The message must carry the key, the structure id and 320, the box's lowest x.
        assertTrue(message.startsWith("text.bottled-wind.found") && message.contains("minecraft:tower") && message.contains("320"), message);
        assertEquals(-90, player.method_36454(), 0.5);
        class_1799 bottle = player.method_6047();
        assertArrayEquals(new int[] {320, 65, 0}, bottle.method_57353().method_57829(class_9334.field_49628).method_57461().method_10561("location"));
        assertFalse(player.method_6115());
        assertTrue(player.method_7357().method_7904(item));
        // method_7357 reports the item after the single scan tick but no longer after 39 more, so
        // that state ends within 40 ticks of the use.
        for (int i = 0; i < 39; i++) player.method_5773();
        assertFalse(player.method_7357().method_7904(item));
    }

    @Test
    void scanRules() {
        class_1657 near = player(world(false, 5, false), 64, 0);
        scan(near, 3);
        assertTrue(near.getMessages().isEmpty());

        class_1657 sneaking = player(world(false, 20, false), 64, 0);
        sneaking.method_5660(true);
        scan(sneaking, 3);
        assertTrue(sneaking.getMessages().isEmpty());

        class_1657 blacklisted = player(world(false, 20, true), 64, 0);
        scan(blacklisted, 3);
        assertTrue(blacklisted.getMessages().isEmpty());

        // atan2(85.5, 320.5) is about 14.9 degrees, a downward pitch from y 150 toward the tower.
        float pitch = (float) Math.toDegrees(Math.atan2(85.5, 320.5));
        class_1657 above = player(world(false, 20, false), 150, pitch);
        scan(above, 1);
        assertTrue(above.getMessages().isEmpty());
        // After one tick the pitch must be above 0 but below about 13.9, while field_6004 keeps
        // the starting 14.9, so the player is turned part of the way toward level within that tick
        // and gets no message.
        assertTrue(above.method_36455() > 0 && above.method_36455() < pitch - 1, () -> "pitch " + above.method_36455());
        assertEquals(pitch, above.field_6004);
    }

    @Test
    void holdingChargesDurabilityEveryTenTicksAndOnRelease() {
        // Pitch 90 points straight down, away from the tower; 25 ticks leave 3 points of damage,
        // and the release through method_6075 adds the fourth.
        class_1657 player = player(world(false, 20, false), 64, 90);
        scan(player, 25);
        assertEquals(3, player.method_6047().method_7919());
        player.method_6075();
        assertEquals(4, player.method_6047().method_7919());
    }

    /** Stone (or the given block) at y 70 under where the bottle may land; returns the player. */
    private static class_1657 teleport(boolean ceiling, class_2248 ground, boolean located, boolean unbreakable) {
        class_3218 world = world(ceiling, 20, false);
        // Fills x 256 to 320 and z -63 to 0 at y 70, a 65 by 64 square west and north of the
        // stored point (320, 65, 0).
        for (int x = 256; x <= 320; x++) {
            for (int z = -63; z <= 0; z++) world.method_8501(new class_2338(x, 70, z), ground.method_9564());
        }
        class_1657 player = player(world, 64, 0);
        player.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8634, 2));
        if (located) {
            class_2487 nbt = new class_2487();
            nbt.method_10572("location", List.of(320, 65, 0));
            player.method_6047().method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }
        if (unbreakable) player.method_6047().method_57379(class_9334.field_49630, new class_9300(true));
        item.method_7836(world, player, class_1268.field_5808);
        return player;
    }

    @Test
    void teleportLandsOnTheHighestBlockNearTheStoredPoint() {
        class_1657 player = teleport(false, class_2246.field_10340, true, false);

        assertEquals(71.5, player.method_23318());
        assertTrue(player.method_23317() >= 256.5 && player.method_23317() <= 320.5 && player.method_23321() >= -62.5 && player.method_23321() <= 0.5);
        assertEquals(1, player.method_6079().method_7947());
        // The bottle is used up: the main hand is empty and the first entity in the world is a
        // dropped class_1802.field_8469.
        assertTrue(player.method_6047().method_7960());
        List<class_1297> dropped = player.method_37908().getEntities();
        assertEquals(class_1802.field_8469, ((class_1542) dropped.get(0)).method_6983().method_7909());
        assertTrue(player.method_7357().method_7904(item));
        // Still reported after 399 calls to method_7903, so after a teleport this state lasts far
        // longer than the 40 ticks after a scan.
        for (int i = 0; i < 399; i++) player.method_7357().method_7903();
        assertTrue(player.method_7357().method_7904(item));

        class_1657 unbreakable = teleport(false, class_2246.field_10340, true, true);
        assertEquals(71.5, unbreakable.method_23318());
        assertEquals(1, unbreakable.method_6047().method_7947());
        assertTrue(unbreakable.method_37908().getEntities().isEmpty());

        // Ground of class_2246.field_9987, a world with a ceiling, or no stored location each
        // leave the player at y 64, so no teleport takes place.
        assertEquals(64, teleport(false, class_2246.field_9987, true, false).method_23318());
        assertEquals(64, teleport(true, class_2246.field_10340, true, false).method_23318());
        assertEquals(64, teleport(false, class_2246.field_10340, false, false).method_23318());
    }

    @Test
    void tooltipAddsDescriptionAndInstructions() {
        List<class_2561> tooltip = new ArrayList<>();
        item.method_7851(new class_1799(item), null, tooltip, null);

        // The second line is one text joined from three parts, so getString runs the three keys
        // together.
        assertEquals(List.of("text.bottled-wind.bottled_wind.desc",
                "text.bottled-wind.bottled_wind.instructionsitem.minecraft.ender_pearltext.bottled-wind.bottled_wind.instructions2",
                "text.bottled-wind.bottled_wind.instructions3"), tooltip.stream().map(class_2561::getString).toList());
        assertEquals(class_124.field_1079, ((class_5250) tooltip.get(0)).getFormatting());
    }

    @Test
    void helpers() {
        assertTrue(BottledWindItem.matches("Ancient City", "ancient"));
        assertFalse(BottledWindItem.matches("Ancient City", ""));
        assertFalse(BottledWindItem.matches(null, "a"));
        // The expected values equal the angle between (1, 0) and (-1, -1), 135 degrees, and
        // between (1, 0) and (0, -1), 90 degrees.
        assertEquals(135, BottledWindItem.calculateAngle2D(1, 0, -1, -1), 1.0E-9);
        assertEquals(90, BottledWindItem.calculateAngle2D(1, 0, 0, -1), 1.0E-9);
        assertEquals(12000, item.method_7881(new class_1799(item), null));
    }
}
