// Stand-in for Minecraft's Registry (class_2378). add and tag are the stand-in's own.
package net.minecraft;

public interface class_2378<T> {
    static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    void add(class_2960 id, T entry);

    void tag(class_2960 id, class_6862<T> tag);

    class_2960 method_10221(T entry);

    T method_10223(class_2960 id);

    class_2359<class_6880<T>> method_40295();
}
