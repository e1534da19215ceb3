// Stand-in for Minecraft's ExperienceBottleEntity (class_1683); the stand-in's thrown items share the snowball's type.
package net.minecraft;

public class class_1683 extends class_3857 {
    public class_1683(class_1937 world, class_1309 owner) { super(class_1299.field_6068, owner, world); }
}
