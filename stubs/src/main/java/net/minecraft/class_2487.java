// Stand-in for Minecraft's NbtCompound (class_2487), holding int arrays.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2487 {
    private final Map<String, int[]> intArrays = new HashMap<>();

    public void method_10572(String key, List<Integer> values) {
        this.intArrays.put(key, values.stream().mapToInt(Integer::intValue).toArray());
    }

    public int[] method_10561(String key) { return this.intArrays.getOrDefault(key, new int[0]).clone(); }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.intArrays.putAll(this.intArrays);
        return copy;
    }
}
