// Stand-in for Minecraft's StructurePlacement (class_6874).
package net.minecraft;

public abstract class class_6874 { }
