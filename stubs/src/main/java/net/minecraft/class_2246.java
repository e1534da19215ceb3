// Stand-in for Minecraft's Blocks (class_2246), the blocks the mods and the example use.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(false);
    public static final class_2248 field_10340 = new class_2248(true);
    public static final class_2248 field_9987 = new class_2248(true);
    public static final class_2248 field_10316 = new class_2248(true);
    public static final class_2248 field_10613 = new class_2248(true);
    public static final class_2248 field_27879 = new class_2248(false);
}
