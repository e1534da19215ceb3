/*
 * Checks that the loader finds exactly one main entrypoint on this class path, that it is
 * DarkInventory, and that its onInitialize runs without throwing.
 */
package net.belneno.darkinventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class DarkInventoryTest {
    @Test
    void loaderStartsTheMainEntrypoint() {
        List<ModInitializer> mods = FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class);

        assertEquals(1, mods.size());
        assertInstanceOf(DarkInventory.class, mods.get(0));
        mods.get(0).onInitialize();
    }
}
