// Stand-in for Minecraft's ServerChunkManager (class_3215).
package net.minecraft;

public class class_3215 {
    private final class_2794 chunkGenerator = new class_2794() { };
    private final class_7869 placementCalculator = new class_7869();

    public class_2794 method_12129() { return this.chunkGenerator; }

    public class_7869 method_46642() { return this.placementCalculator; }
}
