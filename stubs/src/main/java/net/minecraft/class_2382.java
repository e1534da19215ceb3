// Stand-in for Minecraft's Vec3i (class_2382).
package net.minecraft;

public class class_2382 {
    private int x;
    private int y;
    private int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    protected void set(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return this.x; }

    public int method_10264() { return this.y; }

    public int method_10260() { return this.z; }

    public double method_10262(class_2382 vec) {
        double dx = this.x - vec.x;
        double dy = this.y - vec.y;
        double dz = this.z - vec.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_19771(class_2382 vec, double distance) { return method_10262(vec) < distance * distance; }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2382 vec && vec.x == this.x && vec.y == this.y && vec.z == this.z;
    }

    @Override
    public int hashCode() { return (this.y + this.z * 31) * 31 + this.x; }

    /**
     * Prints [x, y, z]; Minecraft's names the class and each field.
     */
    @Override
    public String toString() { return "[" + this.x + ", " + this.y + ", " + this.z + "]"; }
}
