// Stand-in for Minecraft's MutableText (class_5250): its content, then its siblings; a translation
// key stands for its own text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    class_5250(String content) { this.content = content; }

    public class_5250 method_10852(class_2561 text) {
        this.siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String string) { return method_10852(class_2561.method_30163(string)); }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public class_124 getFormatting() { return this.formatting; }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(this.content);
        this.siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    /**
     * Gives the plain string; Minecraft's prints the content, style and siblings in a debug form.
     */
    @Override
    public String toString() { return getString(); }
}
