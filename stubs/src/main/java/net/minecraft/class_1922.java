// Stand-in for Minecraft's BlockView (class_1922).
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    class_2586 method_8321(class_2338 pos);

    /**
     * Hits where the segment first enters a block with a non-empty collision shape; a miss ends at
     * the segment's end.
     */
    default class_3965 method_17742(class_3959 context) {
        class_243 start = context.start;
        class_243 end = context.end;
        class_3965 hit = new class_3965(end, class_2338.method_49637(end.field_1352, end.field_1351, end.field_1350), true);
        double nearest = Double.MAX_VALUE;
        for (int x = (int) Math.floor(Math.min(start.field_1352, end.field_1352)); x <= Math.floor(Math.max(start.field_1352, end.field_1352)); x++) {
            for (int y = (int) Math.floor(Math.min(start.field_1351, end.field_1351)); y <= Math.floor(Math.max(start.field_1351, end.field_1351)); y++) {
                for (int z = (int) Math.floor(Math.min(start.field_1350, end.field_1350)); z <= Math.floor(Math.max(start.field_1350, end.field_1350)); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    // Uses each block's collision shape whatever shape and fluid options the
                    // context asks for, while the game honours them.
                    for (class_238 box : method_8320(pos).method_26220(this, pos).method_1090()) {
                        class_243 entry = box.method_996(pos).method_992(start, end).orElse(null);
                        if (entry != null && entry.method_1020(start).method_1033() < nearest) {
                            nearest = entry.method_1020(start).method_1033();
                            hit = new class_3965(entry, pos, false);
                        }
                    }
                }
            }
        }
        return hit;
    }
}
