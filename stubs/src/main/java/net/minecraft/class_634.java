// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634); the stand-in client has no connection.
package net.minecraft;

public class class_634 { }
