/*
 * A moving shot that, every fifth tick, fires an AttackLight at one random living entity within 18
 * blocks. On death it fires one at every living entity within 32 blocks, then draws FALL_BLAST.
 * The fired AttackLights have collision turned off, and their life and movement come from the
 * distance to the target.
 */
package com.ixvevel.abyssmana.specialentity;

import com.ixvevel.abyssmana.particle.generate.GenerateParticle;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class ScatteringLight extends AttackLight
{
    public ScatteringLight(World worldIn, Pos pos, float hurt, int life, Pos move, Entity entity)
    {
        super(worldIn, pos, hurt, life, move, entity);
    }

    public ScatteringLight(World worldIn, Pos pos, float hurt, int life, double speed, float rotationYaw, float rotationPitch, Entity entity)
    {
        super(worldIn, pos, hurt, life, speed, rotationYaw, rotationPitch, entity);
    }

    @Override
    public void onTick()
    {
        // There is no return after setDead: the rest of the tick, including a possible volley,
        // still runs.
        this.tick++;
        if (this.tick > this.life)
            setDead();

        this.pos.move(this.move);
        double dAmbit = 0.75;
        AxisAlignedBB bb = new AxisAlignedBB(this.pos.getX() - dAmbit, this.pos.getY() - dAmbit, this.pos.getZ() - dAmbit, this.pos.getX() + dAmbit, this.pos.getY() + dAmbit, this.pos.getZ() + dAmbit);
        // When collision is on, any result from the world query on bb ends the shot; bb is 1.5
        // blocks across.
        if (collision)
            if (!this.world.func_184144_a(null, bb).isEmpty())
            {
                setDead();
            }

        GenerateParticle.FALL.doRenderParticle(this.world, this.pos, null);

        if (this.tick % 5 == 0)
        {
            double dAmbit1 = 18;
            AxisAlignedBB bb1 = new AxisAlignedBB(this.pos.getX() - dAmbit1, this.pos.getY() - dAmbit1, this.pos.getZ() - dAmbit1, this.pos.getX() + dAmbit1, this.pos.getY() + dAmbit1, this.pos.getZ() + dAmbit1);
            List<Entity> list = world.func_175674_a(this.entity, bb1, input -> input instanceof EntityLivingBase);
             if (!list.isEmpty())
             {
                 Entity e = list.get(rand.nextInt(list.size()));
                 Pos end = new Pos(e);
                 // The cast applies before the multiply: a distance of 3.7 gives 3 * 8 = 24, used
                 // both as the child's life and as the third argument to getMovePos. A distance
                 // under 1 block gives 0.
                 int dis = (int) this.pos.getDistance(end) * 8;
                 Pos direction = Pos.getMovePos(this.pos,end,dis);
               new AttackLight(this.world,new Pos(this.pos),this.hurt,dis,direction,this.entity)
                       .setCollision(false);

             }

        }

    }

    @Override
    public void setDead()
    {
        // AttackLight's own death handling runs first, then the volley at every living entity in a
        // 64-block cube around pos.
        super.setDead();
        double dAmbit = 32;
        AxisAlignedBB bb = new AxisAlignedBB(pos.getX() - dAmbit, this.pos.getY() - dAmbit, this.pos.getZ() - dAmbit, this.pos.getX() + dAmbit, this.pos.getY() + dAmbit, this.pos.getZ() + dAmbit);
        List<Entity> list = world.func_175674_a(entity, bb, input -> input instanceof EntityLivingBase);
        for (Entity e : list)
        {
            Pos end = new Pos(e);
            int dis = (int) pos.getDistance(end) * 8;
            Pos direction = Pos.getMovePos(pos,end,dis);

            new AttackLight(world,new Pos(this.pos),this.hurt,dis,direction,entity)
                    .setCollision(false);
        }

        GenerateParticle.FALL_BLAST.doRenderParticle(world,pos,null);

    }
}
