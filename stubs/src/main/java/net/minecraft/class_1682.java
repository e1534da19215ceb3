// Stand-in for Minecraft's ThrownEntity (class_1682).
package net.minecraft;

public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<?> type, class_1309 owner, class_1937 world) { super(type, world, owner); }
}
