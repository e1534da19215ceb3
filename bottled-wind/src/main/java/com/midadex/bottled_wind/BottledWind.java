/*
 * When the loader calls onInitialize, builds a BottledWindItem whose settings get DURABILITY
 * through method_7895, registers it under bottled-wind:bottled_wind in class_7923.field_41178, and
 * keeps the returned item in BOTTLED_WIND.
 */
package com.midadex.bottled_wind;

import com.midadex.bottled_wind.item.BottledWindItem;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BottledWind implements ModInitializer {
    public static final String MOD_ID = "bottled-wind";

    /**
     * Scanning costs a point every 10 ticks, so this lasts 5 minutes of holding use.
     */
    public static final int DURABILITY = 600;

    /**
     * Stays null until onInitialize has run.
     */
    public static BottledWindItem BOTTLED_WIND;

    @Override
    public void onInitialize() {
        BOTTLED_WIND = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "bottled_wind"),
                new BottledWindItem(new class_1792.class_1793().method_7895(DURABILITY)));
    }
}
