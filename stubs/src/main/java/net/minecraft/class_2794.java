// Stand-in for Minecraft's ChunkGenerator (class_2794).
package net.minecraft;

import com.mojang.datafixers.util.Pair;

public abstract class class_2794 {
    /**
     * The first chunk within radius chunks of center's chunk that holds a start of a listed
     * structure, as that chunk's origin.
     */
    public Pair<class_2338, class_6880<class_3195>> method_12103(class_3218 world, class_6885<class_3195> structures, class_2338 center, int radius, boolean skipReferencedStructures) {
        class_1923 centerChunk = new class_1923(center);
        for (int x = centerChunk.field_9181 - radius; x <= centerChunk.field_9181 + radius; x++) {
            for (int z = centerChunk.field_9180 - radius; z <= centerChunk.field_9180 + radius; z++) {
                class_2791 chunk = world.method_22342(x, z, class_2806.field_16423);
                for (class_6880<class_3195> structure : structures) {
                    if (chunk.method_12181(structure.comp_349()) != null) {
                        return Pair.of(chunk.method_12004().method_35231(0, 0, 0), structure);
                    }
                }
            }
        }
        return null;
    }
}
