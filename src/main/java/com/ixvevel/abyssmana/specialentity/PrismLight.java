/*
 * A LaserLight variant that, on death, draws its beam and hits living entities around its start
 * pos rather than its end. It then fans out one child PrismLight per living entity near end,
 * topped up with random children until there are frequency beams. Children are made with frequency
 * 0, so they strike around their own start, which is this end, but never fan out again.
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

public class PrismLight extends LaserLight
{
    public PrismLight(World worldIn, Pos pos, Pos end, int life, int frequency, Entity entity, float hurt)
    {
        super(worldIn, pos, end, life, frequency, entity, hurt);
    }

    @Override
    public void setDead()
    {
        // Sets isDie itself instead of calling LaserLight.setDead, so the parent's end-point
        // strike and chain are skipped.
        isDie = true;
        GenerateParticle.LASER.doRenderParticle(this.world, this.pos, this.end);
        AxisAlignedBB bb = this.pos.toAxisAlignedBB(5);
        List<Entity> list = world.func_175674_a(this.entity, bb, input -> input instanceof EntityLivingBase);
        for (Entity entity : list)
        {
            entity.field_70172_ad = 0;
            GenerateParticle.DAMAGE_BLOOD.doRenderParticle(world, new Pos(entity), null);
            entity.func_70097_a(new EntityDamageSource("light", this.entity).func_76348_h().func_82726_p(), hurt);
        }
        if (this.frequency > 0)
        {

            // Budget for children. With frequency 3 and one entity near end that gives one aimed
            // and two random beams. When entities outnumber frequency, n goes below zero and no
            // random ones are made.
            int n = this.frequency;

            AxisAlignedBB bb1 = this.end.toAxisAlignedBB(10);
            List<Entity> list1 = world.func_175674_a(this.entity, bb1, input -> input instanceof EntityLivingBase);
            for (Entity entity : list1)
            {
                new PrismLight(this.world, new Pos(this.end), new Pos(entity), 30, 0, this.entity, hurt);
                entity.field_70172_ad = 0;
                entity.func_70097_a(new EntityDamageSource("light", this.entity).func_76348_h().func_82726_p(), hurt);
                GenerateParticle.DAMAGE_BLOOD_VIOLET.doRenderParticle(world, new Pos(entity), null);
                n--;
            }

            for (int i = 0; i < n; i++)
            {
                Pos end = new Pos(this.end);
                end.move(Pos.getRandomPos(10, 10, 10));
                new PrismLight(this.world, new Pos(this.end), end, 10, 0, this.entity, hurt);

            }
        }

    }
}
