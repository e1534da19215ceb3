/*
 * Selects which preview entity class handles a given player and item. prepare is an optional hook.
 */
package dev.buildtool.trajectorypreview.client;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;

public interface PreviewProvider {
    
    /**
     * Does nothing unless an implementation overrides it.
     */
    default void prepare() {
        
    }
    
    Class<? extends PreviewEntity<? extends class_1297>> getPreviewEntityFor(class_1657 player, class_1792 shootable);

}
