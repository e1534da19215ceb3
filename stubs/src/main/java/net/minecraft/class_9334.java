// Stand-in for Minecraft's DataComponentTypes (class_9334).
package net.minecraft;

/**
 * Bare, unregistered types here, without Minecraft's codecs.
 */
public final class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>() { };
    public static final class_9331<class_9300> field_49630 = new class_9331<>() { };
    public static final class_9331<class_9278> field_49649 = new class_9331<>() { };
}
