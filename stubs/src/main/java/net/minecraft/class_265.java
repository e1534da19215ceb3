// Stand-in for Minecraft's VoxelShape (class_265): a list of block-local boxes.
package net.minecraft;

import java.util.List;

public abstract class class_265 {
    private final List<class_238> boxes;

    protected class_265(List<class_238> boxes) { this.boxes = boxes; }

    public List<class_238> method_1090() { return this.boxes; }

    public boolean method_1110() { return this.boxes.isEmpty(); }
}
