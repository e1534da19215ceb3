// Stand-in for Minecraft's Fluid (class_3611); the stand-in world has no fluids.
package net.minecraft;

public abstract class class_3611 { }
