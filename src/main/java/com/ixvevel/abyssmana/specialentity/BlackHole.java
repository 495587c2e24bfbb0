/*
 * A stationary void effect. Each tick it launches one VoidSuppressLight in a random direction,
 * pulls living entities within 24 toward its centre, and queues a BLOCK_HOLE particle. When it
 * dies it fires one light at each living entity within 24. A VoidSuppressLight dies at its first
 * contact with a living entity or a block, and then hurts everything within 1.5 of it once.
 */
package com.ixvevel.abyssmana.specialentity;

import com.ixvevel.abyssmana.particle.generate.GenerateParticle;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class BlackHole extends SpecialEntityBasics {
    private Entity entity;
    public float hurt;

    public BlackHole(World world, Pos pos, int life, float hurt, Entity entity) {
        super(world, pos, life);
        this.entity = entity;
        this.hurt = hurt;
    }

    @Override
    public void onTick() {
        super.onTick();
        // Each light gets a speed from 0.2 to 0.65 per tick, a yaw and pitch from 0 to 360
        // degrees, and a life of 300; this method does not keep the object.
        new VoidSuppressLight(world, new Pos(pos), hurt, 300, 0.2 + rand.nextDouble() * 0.45, rand.nextFloat() * 360F, rand.nextFloat() * 360F, entity);
        final double d = 24.0;
        AxisAlignedBB bb = this.pos.toAxisAlignedBB(d);
        // The box is a cube, so its corners lie farther than 24 from the centre; the len <= d test
        // below narrows the pull to a sphere of radius 24.
        List<Entity> list = world.func_175674_a(entity, bb, input -> input instanceof EntityLivingBase);
        for (Entity entity : list) {
            // dx, dy and dz point from the entity to the centre, so adding their unit vector to
            // the entity's motion pulls it inward.
            final double dx = pos.getX() - entity.field_70165_t;
            final double dy = pos.getY() - entity.field_70163_u;
            final double dz = pos.getZ() - entity.field_70161_v;
            final double lensquared = dx * dx + dy * dy + dz * dz;
            final double len = Math.sqrt(lensquared);
            final double distanceFraction = len / d;
            if (len <= d) {
                // The pull falls off with the square of the distance fraction. At 12 blocks
                // distanceFraction is 0.5 and strength is 0.25, so 0.3 is added toward the centre
                // each tick. At 24 blocks it is 0.
                final double strength = (1.0 - distanceFraction) * (1.0 - distanceFraction);
                final double power = 1.2000000000000002;
                entity.field_70159_w += dx / len * strength * power;
                entity.field_70181_x += dy / len * strength * power;
                entity.field_70179_y += dz / len * strength * power;
            }
        }
        GenerateParticle.BLOCK_HOLE.doRenderParticle(world, this.pos, null);
    }


    public void setDead() {
        super.setDead();
        AxisAlignedBB bb = this.pos.toAxisAlignedBB(24.0);
        List<Entity> list = world.func_175674_a(entity, bb, input -> input instanceof EntityLivingBase);

        for (Entity entity : list) {
            Pos end = new Pos(entity);
            // The cast truncates the distance before multiplying: 10.9 blocks becomes 10 * 7 = 70.
            // That count and the two positions go to Pos.getMovePos to build the light's per-tick
            // move.
            int dis = (int) this.pos.getDistance(end) * 7;
            Pos direction = Pos.getMovePos(this.pos, end, dis);
            new VoidSuppressLight(world, new Pos(this.pos), this.hurt, 300, direction, this.entity);
        }
    }

    /**
     * Replaces the inherited tick entirely: it counts its own ticks, moves, and ends on contact
     * with a living entity or a block, always queuing a DISPLAYE_VOID particle.
     */
    public static class VoidSuppressLight extends SuppressLight {


        public VoidSuppressLight(World world, Pos pos, float hurt, int life, double speed, float rotationYaw, float rotationPitch, Entity entity) {
            super(world, pos, hurt, life, speed, rotationYaw, rotationPitch, entity);
        }

        public VoidSuppressLight(World world, Pos pos, float hurt, int life, Pos move, Entity entity) {
            super(world, pos, hurt, life, move, entity);
        }

        @Override
        public void onTick() {
            // The method does not return after setDead, so on the expiry tick the light still
            // moves and checks contact; the isDie guard in setDead makes those later calls do
            // nothing.
            this.tick++;
            if (tick > life) {
                setDead();
            }
            this.pos.move(move);
            AxisAlignedBB bb = this.pos.toAxisAlignedBB(0.75D);
            List<Entity> list = world.func_175674_a(entity, bb, input -> input instanceof EntityLivingBase);
            // Contact with any living entity except the owner inside the 0.75 box ends the light.
            // The damage itself comes from setDead over the wider 1.5 box.
            if (!list.isEmpty()) {
                setDead();
            }
            if (collision) {
                if (!world.func_184144_a(null, bb).isEmpty()) {
                    setDead();
                }
            }
            GenerateParticle.DISPLAYE_VOID.doRenderParticle(world, this.pos, null);
        }


        /**
         * Does not call the inherited setDead. It only sets isDie and hurts living entities in the
         * 1.5 box, once: a later call in the same tick does nothing.
         */
        public void setDead() {
            if (this.isDie) return;
            this.isDie = true;
            GenerateParticle.DAMAGE_BLOOD_VOID.doRenderParticle(world, this.pos, null);
            AxisAlignedBB bb = this.pos.toAxisAlignedBB(1.5);
            List<Entity> list = world.func_175674_a(entity, bb, input -> input instanceof EntityLivingBase);
            for (Entity entity : list) {
                entity.field_70172_ad = 0;
                entity.func_70097_a(new EntityDamageSource("light", this.entity).func_76348_h().func_82726_p(), this.hurt);
            }
        }
    }

}
