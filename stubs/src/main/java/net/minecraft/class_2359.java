// Stand-in for Minecraft's IndexedIterable (class_2359).
package net.minecraft;

public interface class_2359<T> extends Iterable<T> { }
