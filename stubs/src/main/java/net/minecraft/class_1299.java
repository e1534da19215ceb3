// Stand-in for Minecraft's EntityType (class_1299): here only an entity's eye height. PLAYER and
// ITEM are the stand-in's own names.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1667> field_6122 = new class_1299<>(0.13F);
    public static final class_1299<class_1680> field_6068 = new class_1299<>(0.2125F);
    public static final class_1299<class_1685> field_6127 = new class_1299<>(0.13F);
    public static final class_1299<class_1657> PLAYER = new class_1299<>(1.62F);
    public static final class_1299<class_1542> ITEM = new class_1299<>(0.2125F);
    final float eyeHeight;

    private class_1299(float eyeHeight) { this.eyeHeight = eyeHeight; }
}
