// Stand-in for Minecraft's World (class_1937): the blocks the host sets (air elsewhere), chunks
// made on demand, a structure registry and the spawned entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class class_1937 implements class_1936 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_1923, class_2791> chunks = new HashMap<>();
    private final class_2378<class_3195> structures = new class_2370<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_5819 random = new Random(0)::nextInt;
    private final class_2874 dimension;

    protected class_1937(class_2874 dimension) { this.dimension = dimension; }

    @Override
    public class_2680 method_8320(class_2338 pos) { return this.blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    /**
     * Stores any position and always reports success, while the game refuses positions outside the
     * build height and returns false.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        this.blocks.put(new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260()), state);
        return true;
    }

    /**
     * Always null because this stub keeps no block entities, while the game returns the one stored
     * at the position.
     */
    @Override
    public class_2586 method_8321(class_2338 pos) { return null; }

    @Override
    public int method_31600() { return 320; }

    @Override
    public int method_31607() { return -64; }

    @Override
    public class_2874 method_8597() { return this.dimension; }

    @Override
    public class_2791 method_22342(int chunkX, int chunkZ, class_2806 status) {
        return this.chunks.computeIfAbsent(new class_1923(chunkX, chunkZ), pos -> new class_2791(pos) { });
    }

    @Override
    public class_5455 method_30349() {
        return new class_5455() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                return key.equals(class_7924.field_41246) ? (class_2378<E>) class_1937.this.structures : null;
            }
        };
    }

    @Override
    public class_5819 method_8409() { return this.random; }

    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) { }

    public boolean method_8649(class_1297 entity) { return this.entities.add(entity); }

    public List<class_1297> getEntities() { return this.entities; }
}
