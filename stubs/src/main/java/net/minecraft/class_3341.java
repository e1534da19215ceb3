// Stand-in for Minecraft's BlockBox (class_3341): inclusive block bounds.
package net.minecraft;

public class class_3341 {
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    /**
     * Inverted bounds stay as given here; Minecraft's constructor reorders them.
     */
    public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public class_3341(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public int method_35414() { return this.maxX - this.minX + 1; }

    public int method_14660() { return this.maxY - this.minY + 1; }

    public int method_14663() { return this.maxZ - this.minZ + 1; }
}
