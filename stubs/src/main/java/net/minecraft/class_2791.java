// Stand-in for Minecraft's Chunk (class_2791): its position and the structure starts placed in it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_2791 implements class_2810 {
    private final class_1923 pos;
    private final Map<class_3195, class_3449> structureStarts = new HashMap<>();

    protected class_2791(class_1923 pos) { this.pos = pos; }

    public class_1923 method_12004() { return this.pos; }

    @Override
    public class_3449 method_12181(class_3195 structure) { return this.structureStarts.get(structure); }

    @Override
    public void method_12184(class_3195 structure, class_3449 start) { this.structureStarts.put(structure, start); }
}
