/*
 * Maps a held item to the preview entity class that simulates its shot. It runs a chain of
 * instanceof checks on the item, the first match wins, and an item that matches none yields null.
 */
package dev.buildtool.trajectorypreview.client;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1771;
import net.minecraft.class_1776;
import net.minecraft.class_1779;
import net.minecraft.class_1792;
import net.minecraft.class_1803;
import net.minecraft.class_1823;
import net.minecraft.class_1828;
import net.minecraft.class_1835;

public class BasicPlugin implements PreviewProvider {

    @Override
    public Class<? extends PreviewEntity<? extends class_1297>> getPreviewEntityFor(class_1657 player, class_1792 shootable) {
        if (shootable instanceof class_1753) return BowArrowPreview.class;

        if (shootable instanceof class_1835) return TridentPreview.class;

        if (shootable instanceof class_1823 || shootable instanceof class_1771
                || shootable instanceof class_1776 || shootable instanceof class_1779
                || shootable instanceof class_1828 || shootable instanceof class_1803) {
            return ThrowablePreview.class;
        }
        // This test runs only after the class_1753, class_1835 and throwable group tests have all
        // failed.
        if (shootable instanceof class_1764) return CrossbowArrowPreview.class;

        // Null when no test matches.
        return null;
    }
}
