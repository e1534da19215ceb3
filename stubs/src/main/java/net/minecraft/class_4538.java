// Stand-in for Minecraft's WorldView (class_4538).
package net.minecraft;

public interface class_4538 extends class_1922, class_5539 {
    class_2874 method_8597();

    class_2791 method_22342(int chunkX, int chunkZ, class_2806 status);

    class_5455 method_30349();
}
