// Stand-in for Minecraft's CrossbowItem (class_1764).
package net.minecraft;

public class class_1764 extends class_1811 {
    public class_1764(class_1792.class_1793 settings) { super(settings); }

    public static boolean method_7781(class_1799 stack) {
        class_9278 projectiles = stack.method_57353().method_57829(class_9334.field_49649);
        return projectiles != null && !projectiles.method_57442();
    }
}
