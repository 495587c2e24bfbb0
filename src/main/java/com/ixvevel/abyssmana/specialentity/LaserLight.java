/*
 * A beam from pos to end that does all its work when it dies. It draws the LASER particle line and
 * hits every living entity near end except the owner. While frequency is above zero it also spawns
 * two more LaserLights from end, each with frequency lowered by one. Children register themselves
 * through the base constructor, so the chain goes on over later ticks until a generation reaches
 * frequency 0, which still hits but no longer branches; starting at 2 gives 1 + 2 + 4 = 7 beams.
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

/**
 * 激光
 */
public class LaserLight extends SpecialEntityBasics
{


    /**
     * Remaining branching depth; each child gets one less.
     */
    public int frequency;
    public Pos end;
    /**
     * Owner: left out of every entity query and named in the damage source.
     */
    public Entity entity;
    public float hurt;

    public LaserLight(World worldIn, Pos pos, Pos end, int life, int frequency, Entity entity, float hurt)
    {
        super(worldIn, pos, life);
        this.frequency = frequency;
        this.end = end;
        this.entity = entity;
        this.hurt = hurt;
    }

    @Override
    public void onTick()
    {
        super.onTick();
    }

    @Override
    public void setDead()
    {
        super.setDead();
        GenerateParticle.LASER.doRenderParticle(world, this.pos, this.end);
        double dAmbit = 6;
        // Cube of half-width 6 around end, so 12 blocks across.
        AxisAlignedBB bb = new AxisAlignedBB(this.end.getX() - dAmbit, this.end.getY() - dAmbit, this.end.getZ() - dAmbit, this.end.getX() + dAmbit, this.end.getY() + dAmbit, this.end.getZ() + dAmbit);
        List<Entity> list = world.func_175674_a(this.entity, bb, input -> input instanceof EntityLivingBase);
        for (Entity entity : list)
        {
            entity.field_70172_ad = 0;
            GenerateParticle.DAMAGE_BLOOD_VIOLET.doRenderParticle(world, new Pos(entity), null);
            entity.func_70097_a(new EntityDamageSource("light", this.entity).func_76348_h().func_82726_p(), hurt);
        }
        if (frequency > 0)
        {

            // There are always two children. One is aimed at a random nearby entity if there is
            // one, and that entity is hit again here on top of the loop above. The rest go to
            // random points within 6 of end.
            int n = 2;
            double dAmbit1 = 6;
            AxisAlignedBB bb1 = new AxisAlignedBB(this.end.getX() - dAmbit1, this.end.getY() - dAmbit1, this.end.getZ() - dAmbit1, this.end.getX() + dAmbit1, this.end.getY() + dAmbit1, this.end.getZ() + dAmbit1);
            List<Entity> list1 = world.func_175674_a(this.entity, bb1, input -> input instanceof EntityLivingBase);
            if (!list1.isEmpty())
            {
                Entity entity = list1.get(rand.nextInt(list1.size()));
                new LaserLight(world, new Pos(this.end), new Pos(entity), 30, frequency - 1, this.entity, hurt);
                entity.field_70172_ad = 0;
                entity.func_70097_a(new EntityDamageSource("light", this.entity).func_76348_h().func_82726_p(), hurt);

                GenerateParticle.DAMAGE_BLOOD_VIOLET.doRenderParticle(world, new Pos(entity), null);

                n--;
            }

            for (int i = 0; i < n; i++)
            {
                Pos end = new Pos(this.end);
                end.move(Pos.getRandomPos(6, 6, 6));
                new LaserLight(world, new Pos(this.end), end, 10, frequency - 1, this.entity, hurt);

            }

        }

    }
}
