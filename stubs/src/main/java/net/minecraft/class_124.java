// Stand-in for Minecraft's Formatting (class_124), the colours the mods use.
package net.minecraft;

public enum class_124 {
    field_1079,
    field_1080
}
