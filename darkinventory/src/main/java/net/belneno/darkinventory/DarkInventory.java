/*
 * Fabric mod entry point holding a shared static logger; initialization itself runs no code.
 */
package net.belneno.darkinventory;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DarkInventory implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("darkinventory");

    /**
     * Fabric calls this at startup; the empty body means nothing is registered here.
     */
    @Override
    public void onInitialize() {
    }

}
