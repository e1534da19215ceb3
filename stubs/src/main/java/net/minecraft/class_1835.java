// Stand-in for Minecraft's TridentItem (class_1835).
package net.minecraft;

public class class_1835 extends class_1792 {
    public static final int field_30926 = 10;
    public static final float field_30928 = 2.5F;

    /**
     * Unlike the game, use never starts charging.
     */
    public class_1835(class_1792.class_1793 settings) { super(settings); }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) { return 72000; }
}
