// Stand-in for Minecraft's Box (class_238).
package net.minecraft;

import java.util.Optional;

public class class_238 {
    final double minX;
    final double minY;
    final double minZ;
    final double maxX;
    final double maxY;
    final double maxZ;

    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public class_238 method_996(class_2338 pos) {
        return new class_238(this.minX + pos.method_10263(), this.minY + pos.method_10264(), this.minZ + pos.method_10260(),
                this.maxX + pos.method_10263(), this.maxY + pos.method_10264(), this.maxZ + pos.method_10260());
    }

    public boolean method_1006(class_243 pos) {
        return pos.field_1352 >= this.minX && pos.field_1352 < this.maxX && pos.field_1351 >= this.minY && pos.field_1351 < this.maxY
                && pos.field_1350 >= this.minZ && pos.field_1350 < this.maxZ;
    }

    /**
     * Where the segment from min to max first enters this box, found by clipping it slab by slab.
     */
    public Optional<class_243> method_992(class_243 min, class_243 max) {
        double[] start = {min.field_1352, min.field_1351, min.field_1350};
        double[] delta = {max.field_1352 - min.field_1352, max.field_1351 - min.field_1351, max.field_1350 - min.field_1350};
        double[] low = {this.minX, this.minY, this.minZ};
        double[] high = {this.maxX, this.maxY, this.maxZ};
        double enter = 0;
        double exit = 1;
        for (int axis = 0; axis < 3; axis++) {
            if (delta[axis] == 0) {
                if (start[axis] < low[axis] || start[axis] > high[axis]) return Optional.empty();
                continue;
            }
            double first = (low[axis] - start[axis]) / delta[axis];
            double second = (high[axis] - start[axis]) / delta[axis];
            enter = Math.max(enter, Math.min(first, second));
            exit = Math.min(exit, Math.max(first, second));
        }
        // A start already inside the box gives the start itself here, while the game's box finds
        // no entry then and returns empty.
        return enter <= exit ? Optional.of(min.method_1019(new class_243(delta[0], delta[1], delta[2]).method_1021(enter))) : Optional.empty();
    }
}
