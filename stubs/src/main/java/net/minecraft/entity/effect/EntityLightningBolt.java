// Stand-in for the host (Minecraft 1.12.2 / Forge): a lightning bolt (a weather effect lasting a few ticks).
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityLightningBolt extends Entity {
    private final boolean effectOnly;
    private int lightningState = 2;

    public EntityLightningBolt(World world, double x, double y, double z, boolean effectOnly) {
        super(world);
        this.effectOnly = effectOnly;
        func_70012_b(x, y, z, 0F, 0F);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (--lightningState < 0) func_70106_y();
    }
}
