// Stand-in for Minecraft's PlayerEntity (class_1657): keeps the messages it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    private final class_1796 itemCooldownManager = new class_1796();
    private final List<class_2561> messages = new ArrayList<>();

    protected class_1657(class_1937 world) { super(class_1299.PLAYER, world); }

    public boolean method_7256(class_1657 player) { return true; }

    public class_1796 method_7357() { return this.itemCooldownManager; }

    /**
     * An arrow in the off hand, else an arrow as in creative mode; nothing for a non-ranged item.
     */
    @Override
    public class_1799 method_18808(class_1799 stack) {
        if (!(stack.method_7909() instanceof class_1811)) return class_1799.field_8037;
        return method_6079().method_7909() instanceof class_1744 ? method_6079() : new class_1799(class_1802.field_8107);
    }

    @Override
    public void method_43496(class_2561 message) { this.messages.add(message); }

    public List<class_2561> getMessages() { return this.messages; }

    @Override
    public void method_5773() {
        super.method_5773();
        this.itemCooldownManager.method_7903();
    }
}
