// Stand-in for Minecraft's LivingEntity (class_1309): two hands and the item in use, which each
// tick drives.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public float field_6220;
    public float field_6259;
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    private class_1799 activeItemStack = class_1799.field_8037;
    private class_1268 activeHand = class_1268.field_5808;
    private int itemUseTimeLeft;

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? this.mainHand : this.offHand; }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            this.mainHand = stack;
        } else {
            this.offHand = stack;
        }
    }

    public class_1799 method_6047() { return this.mainHand; }

    public class_1799 method_6079() { return this.offHand; }

    public boolean method_6115() { return !this.activeItemStack.method_7960(); }

    public class_1268 method_6058() { return this.activeHand; }

    public int method_6014() { return this.itemUseTimeLeft; }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && !method_6115()) {
            this.activeItemStack = stack;
            this.activeHand = hand;
            this.itemUseTimeLeft = stack.method_7935(this);
        }
    }

    public void method_6075() {
        if (method_6115()) {
            this.activeItemStack.method_7909().method_7840(this.activeItemStack, method_37908(), this, this.itemUseTimeLeft);
        }
        method_6021();
    }

    public void method_6021() {
        this.activeItemStack = class_1799.field_8037;
        this.itemUseTimeLeft = 0;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_6115()) return;
        if (method_5998(this.activeHand) != this.activeItemStack) {
            method_6021();
            return;
        }
        this.activeItemStack.method_7909().method_7852(method_37908(), this, this.activeItemStack, this.itemUseTimeLeft);
        // When the count reaches zero this stub only clears the use, while the game first has the
        // item finish being used.
        if (method_6115() && --this.itemUseTimeLeft == 0) {
            method_6021();
        }
    }
}
