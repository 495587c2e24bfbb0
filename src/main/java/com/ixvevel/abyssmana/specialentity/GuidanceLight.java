/*
 * A homing AttackLight that replaces the parent's tick. It queues a particle every tick, but only
 * on every fifth tick does it move, steer toward the nearest living entity within 24, and check
 * blocks. The parent's contact-damage step never runs, so this light deals damage only through
 * AttackLight's death burst, when its life runs out or, with collision on, when it touches a
 * block.
 */
package com.ixvevel.abyssmana.specialentity;

import com.ixvevel.abyssmana.particle.generate.GenerateParticle;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class GuidanceLight extends AttackLight {
    public GuidanceLight(World world, Pos pos, float hurt, int life, Pos move, Entity entity) {
        super(world, pos, hurt, life, move, entity);
    }

    public GuidanceLight(World world, Pos pos, float hurt, int life, double speed, float rotationYaw, float rotationPitch, Entity entity) {
        super(world, pos, hurt, life, speed, rotationYaw, rotationPitch, entity);
    }

    @Override
    public void onTick() {
        // The method does not return after setDead, so the rest of this tick still runs.
        this.tick++;
        if (tick > life) {
            setDead();
        }
        GenerateParticle.DISPLAYE.doRenderParticle(world, this.pos, null);
        // The light moves only every fifth tick, so its average speed is one fifth of move per
        // tick; a life of 300 gives 60 steps.
        if (tick % 5 == 0) {
            this.pos.move(move);
            AxisAlignedBB bb = this.pos.toAxisAlignedBB(24.0);
            List<Entity> list = world.func_175674_a(entity, bb, input -> input instanceof EntityLivingBase);
            Entity nearest = null;
            // Starting at Float.MAX_VALUE means any entity in the list becomes the first
            // candidate; the owner is already left out of the query.
            float distance = Float.MAX_VALUE;
            for (Entity e : list) {
                float dis = this.pos.getDistance(e);
                if (dis < distance) {
                    distance = dis;
                    nearest = e;
                }
            }
            if (nearest != null) {
                Pos end = new Pos(nearest);
                // The steering vector, 1/14 of a block towards the target (less under 1/14 block),
                // is added to move instead of replacing it, so turns add up over steps.
                int dis = Math.max(1, (int) (this.pos.getDistance(end) * 14));
                Pos direction = Pos.getMovePos(this.pos, end, dis);
                this.move = this.move.move(direction);
            }
            // Block contact is checked only on movement ticks, just after the step.
            if (collision) {
                if (!world.func_184144_a(null, this.pos.toAxisAlignedBB(0.75D)).isEmpty()) {
                    setDead();
                }
            }
        }
    }
}
