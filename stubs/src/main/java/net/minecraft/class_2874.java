// Stand-in for Minecraft's DimensionType (class_2874), with only hasCeiling.
package net.minecraft;

public record class_2874(boolean comp_643) { }
