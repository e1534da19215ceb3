// Stand-in for Minecraft's AbstractBlock (class_4970) and its AbstractBlockState.
package net.minecraft;

import java.util.List;

public abstract class class_4970 {
    final boolean collides;

    protected class_4970(boolean collides) { this.collides = collides; }

    public abstract static class class_4971 {
        private static final class_265 FULL_CUBE = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1))) { };
        private static final class_265 EMPTY = new class_265(List.of()) { };
        private final class_2248 block;

        protected class_4971(class_2248 block) { this.block = block; }

        public class_2248 method_26204() { return this.block; }

        public boolean method_26215() { return this.block == class_2246.field_10124; }

        public boolean method_27852(class_2248 block) { return this.block == block; }

        /**
         * Full cube or empty by collides alone; Minecraft's shape depends on the block, state and
         * position.
         */
        public class_265 method_26220(class_1922 world, class_2338 pos) { return this.block.collides ? FULL_CUBE : EMPTY; }

        public boolean method_51366() { return this.block.collides; }
    }
}
