// Stand-in for Minecraft's PlayerEntity (class_1657): keeps the messages it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    private final class_1796 itemCooldownManager = new class_1796();
    private final List<class_2561> messages = new ArrayList<>();

    protected class_1657(class_1937 world) { super(class_1299.PLAYER, world); }

    /**
     * Always true here, while the game checks the teams' friendly-fire rule.
     */
    public boolean method_7256(class_1657 player) { return true; }

    public class_1796 method_7357() { return this.itemCooldownManager; }

    @Override
    public void method_43496(class_2561 message) { this.messages.add(message); }

    public List<class_2561> getMessages() { return this.messages; }

    @Override
    public void method_5773() {
        super.method_5773();
        this.itemCooldownManager.method_7903();
    }
}
