// Stand-in for Minecraft's ItemStack (class_1799): item, count, damage and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    private int count;
    private int damage;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() { return this.item == null || this.item == class_1802.field_8162 || this.count <= 0; }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : this.item; }

    public int method_7947() { return this.count; }

    public void method_7934(int amount) { this.count -= amount; }

    public int method_7919() { return this.damage; }

    public int method_7936() { return method_7909().maxDamage; }

    /**
     * Damages a stack that has durability and isn't unbreakable; at its maximum damage it breaks.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // Unlike the game, enchantments never lower the amount and creative players still take
        // damage.
        if (method_7936() <= 0 || this.components.containsKey(class_9334.field_49630)) return;
        this.damage += amount;
        if (this.damage >= method_7936()) {
            method_7934(1);
            this.damage = 0;
        }
    }

    public int method_7935(class_1309 user) { return method_7909().method_7881(this, user); }

    @Override
    public class_9323 method_57353() { return class_9323.of(this.components); }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) { return (T) this.components.put(type, value); }

    public void method_57365(class_9323 changes) {
        changes.method_57831().forEach(type -> this.components.put(type, changes.method_57829(type)));
    }

    @Override
    public String toString() { return this.count + " " + class_7923.field_41178.method_10221(method_7909()); }
}
