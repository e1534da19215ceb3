// Stand-in for Minecraft's StructurePlacementCalculator (class_7869); the stand-in world places
// structures by hand, so no structure has a placement rule.
package net.minecraft;

import java.util.List;

public class class_7869 {
    public List<class_6874> method_46708(class_6880<class_3195> structure) { return List.of(); }
}
