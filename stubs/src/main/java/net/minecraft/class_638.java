// Stand-in for Minecraft's ClientWorld (class_638): keeps the positions of the particles added.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    private final List<class_243> particles = new ArrayList<>();

    public class_638() { super(new class_2874(false)); }

    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.particles.add(new class_243(x, y, z));
    }

    public List<class_243> getParticles() { return this.particles; }
}
