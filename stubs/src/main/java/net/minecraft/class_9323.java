// Stand-in for Minecraft's ComponentMap (class_9323) and its Builder.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public interface class_9323 {
    static class_9324 method_57827() { return new class_9324(); }

    /**
     * The stand-in's own: a view of a map of components.
     */
    static class_9323 of(Map<class_9331<?>, Object> components) {
        return new class_9323() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T method_57829(class_9331<? extends T> type) { return (T) components.get(type); }

            @Override
            public Set<class_9331<?>> method_57831() { return components.keySet(); }
        };
    }

    <T> T method_57829(class_9331<? extends T> type);

    Set<class_9331<?>> method_57831();

    class class_9324 {
        private final Map<class_9331<?>, Object> components = new HashMap<>();

        /**
         * A null value is kept as an entry here, whereas Minecraft's builder removes the type.
         */
        public <T> class_9324 method_57840(class_9331<T> type, T value) {
            this.components.put(type, value);
            return this;
        }

        public class_9323 method_57838() { return of(new HashMap<>(this.components)); }
    }
}
