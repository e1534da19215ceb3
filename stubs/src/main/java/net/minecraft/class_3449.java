// Stand-in for Minecraft's StructureStart (class_3449).
package net.minecraft;

public final class class_3449 {
    private final class_3341 boundingBox;

    public class_3449(class_3341 boundingBox) { this.boundingBox = boundingBox; }

    public class_3341 method_14969() { return this.boundingBox; }
}
