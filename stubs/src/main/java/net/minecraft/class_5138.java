// Stand-in for Minecraft's StructureAccessor (class_5138).
package net.minecraft;

public class class_5138 {
    public class_3449 method_26975(class_4076 sectionPos, class_3195 structure, class_2810 holder) {
        return holder.method_12181(structure);
    }
}
