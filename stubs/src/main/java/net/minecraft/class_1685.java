// Stand-in for Minecraft's TridentEntity (class_1685).
package net.minecraft;

public class class_1685 extends class_1665 {
    public class_1685(class_1937 world, class_1309 owner, class_1799 stack) { super(class_1299.field_6127, world, owner); }
}
