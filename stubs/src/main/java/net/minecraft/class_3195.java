// Stand-in for Minecraft's Structure (class_3195).
package net.minecraft;

public abstract class class_3195 { }
