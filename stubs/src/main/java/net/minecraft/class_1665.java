// Stand-in for Minecraft's PersistentProjectileEntity (class_1665).
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    private byte pierceLevel;

    protected class_1665(class_1299<?> type, class_1937 world, class_1309 owner) { super(type, world, owner); }

    /**
     * The stand-in's entities have no hit boxes, so no entity is hit.
     */
    public class_3966 method_7434(class_243 currentPosition, class_243 nextPosition) { return null; }

    public void method_7439(boolean critical) { }

    public void method_7444(class_3414 sound) { }

    public byte method_7447() { return this.pierceLevel; }
}
