// Stand-in for Minecraft's Block (class_2248): a block that is either a full cube or has no
// collision.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(boolean collides) { super(collides); }

    public class_2680 method_9564() { return this.defaultState; }
}
