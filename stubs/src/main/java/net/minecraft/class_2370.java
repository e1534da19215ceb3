// Stand-in for Minecraft's SimpleRegistry (class_2370): entries in order of registration, each
// with its tags.
package net.minecraft;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, Entry<T>> entries = new LinkedHashMap<>();

    @Override
    public void add(class_2960 id, T entry) {
        if (this.entries.putIfAbsent(id, new Entry<>(entry, id, new HashSet<>())) != null) {
            throw new IllegalStateException("Already registered: " + id);
        }
    }

    @Override
    public void tag(class_2960 id, class_6862<T> tag) { this.entries.get(id).tags().add(tag); }

    @Override
    public class_2960 method_10221(T entry) {
        return this.entries.values().stream().filter(e -> e.comp_349() == entry).map(Entry::id).findFirst().orElse(null);
    }

    @Override
    public T method_10223(class_2960 id) {
        Entry<T> entry = this.entries.get(id);
        return entry == null ? null : entry.comp_349();
    }

    @Override
    public class_2359<class_6880<T>> method_40295() {
        return () -> this.entries.values().stream().<class_6880<T>>map(entry -> entry).iterator();
    }

    record Entry<T>(T comp_349, class_2960 id, Set<class_6862<T>> tags) implements class_6880<T> {
        @Override
        public boolean method_40220(class_6862<T> tag) { return this.tags.contains(tag); }

        @Override
        public String method_55840() { return this.id.toString(); }
    }
}
