// Stand-in for Minecraft's ChunkPos (class_1923).
package net.minecraft;

public class class_1923 {
    public final int field_9181;
    public final int field_9180;

    public class_1923(int x, int z) {
        this.field_9181 = x;
        this.field_9180 = z;
    }

    public class_1923(class_2338 pos) { this(pos.method_10263() >> 4, pos.method_10260() >> 4); }

    public class_2338 method_35231(int offsetX, int y, int offsetZ) {
        return new class_2338((this.field_9181 << 4) + offsetX, y, (this.field_9180 << 4) + offsetZ);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_1923 pos && pos.field_9181 == this.field_9181 && pos.field_9180 == this.field_9180;
    }

    @Override
    public int hashCode() { return 31 * this.field_9181 + this.field_9180; }
}
