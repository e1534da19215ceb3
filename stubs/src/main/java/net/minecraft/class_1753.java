// Stand-in for Minecraft's BowItem (class_1753).
package net.minecraft;

public class class_1753 extends class_1811 {
    /**
     * Unlike the game, use never starts drawing.
     */
    public class_1753(class_1792.class_1793 settings) { super(settings); }

    public static float method_7722(int useTicks) {
        float seconds = useTicks / 20.0F;
        return Math.min((seconds * seconds + seconds * 2.0F) / 3.0F, 1.0F);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) { return 72000; }
}
