// Stand-in for Minecraft's ChunkSectionPos (class_4076).
package net.minecraft;

public class class_4076 extends class_2382 {
    private class_4076(int x, int y, int z) { super(x, y, z); }

    public static class_4076 method_18676(int x, int y, int z) { return new class_4076(x, y, z); }
}
