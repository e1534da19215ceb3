// Stand-in for Minecraft's Item (class_1792).
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    final int maxDamage;

    public class_1792(class_1793 settings) { this.maxDamage = settings.maxDamage; }

    @Override
    public class_1792 method_8389() { return this; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) { }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { }

    public int method_7881(class_1799 stack, class_1309 user) { return 0; }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) { }

    public class_1799 method_7854() { return new class_1799(this); }

    /**
     * "item.namespace.path" from the item's id in the item registry.
     */
    public String method_7876() {
        // Minecraft turns '/' in the path into '.' and gives unregistered items a fallback key;
        // this stub does neither, and fails on a null id.
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public class_2561 method_7848() { return class_2561.method_43471(method_7876()); }

    public static class class_1793 {
        private int maxDamage;

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }

    public interface class_9635 { }
}
