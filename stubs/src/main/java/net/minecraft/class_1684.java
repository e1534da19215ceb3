// Stand-in for Minecraft's EnderPearlEntity (class_1684); the stand-in's thrown items share the snowball's type.
package net.minecraft;

public class class_1684 extends class_3857 {
    public class_1684(class_1937 world, class_1309 owner) { super(class_1299.field_6068, owner, world); }
}
