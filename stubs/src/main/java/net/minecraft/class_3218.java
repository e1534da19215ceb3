// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

public class class_3218 extends class_1937 {
    private final class_3215 chunkManager = new class_3215();
    private final class_5138 structureAccessor = new class_5138();

    public class_3218(class_2874 dimension) { super(dimension); }

    public class_3215 method_14178() { return this.chunkManager; }

    public class_5138 method_27056() { return this.structureAccessor; }
}
