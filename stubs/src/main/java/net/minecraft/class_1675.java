// Stand-in for Minecraft's ProjectileUtil (class_1675).
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() { }

    /**
     * The block hit along this tick's movement; the stand-in's entities have no hit boxes, so
     * entities are not tested.
     */
    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        class_243 pos = entity.method_19538();
        return entity.method_37908().method_17742(new class_3959(pos, pos.method_1019(entity.method_18798()),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, entity));
    }
}
