// Stand-in for Minecraft's Text (class_2561).
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message {
    /**
     * Null gives a text whose getString fails; Minecraft's gives empty text.
     */
    static class_2561 method_30163(String string) { return new class_5250(string); }

    static class_5250 method_43471(String key) { return new class_5250(key); }
}
