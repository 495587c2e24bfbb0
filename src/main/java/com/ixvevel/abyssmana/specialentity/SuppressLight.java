/*
 * A moving shot that stops at the first living entity or, with collision on, the first block it
 * hits, drawing a yellow particle each tick. On death it hits every living entity in the 1.5 box
 * around where it stopped, a larger reach than the 0.75 box used to detect contact.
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

public class SuppressLight extends AttackLight
{

    public SuppressLight(World worldIn, Pos pos, float hurt, int life, Pos move, Entity entity)
    {
        super(worldIn, pos, hurt, life, move, entity);
    }

    public SuppressLight(World worldIn, Pos pos, float hurt, int life, double speed, float rotationYaw, float rotationPitch, Entity entity)
    {
        super(worldIn, pos, hurt, life, speed, rotationYaw, rotationPitch, entity);
    }

    @Override
    public void onTick()
    {
        this.tick++;
        if (this.tick > this.life)
            setDead();

        // Moves before checking, so contact is tested at the new position.
        this.pos.move(this.move);
        double dAmbit = 0.75;
        AxisAlignedBB bb = new AxisAlignedBB(this.pos.getX() - dAmbit, this.pos.getY() - dAmbit, this.pos.getZ() - dAmbit, this.pos.getX() + dAmbit, this.pos.getY() + dAmbit, this.pos.getZ() + dAmbit);
        // The owner is left out, so a shot starting inside its caster does not stop at once.
        List<Entity> list = world.func_175674_a(this.entity, bb, input -> input instanceof EntityLivingBase);
        if (!list.isEmpty())
        {
            setDead();

        }
        if (collision)
            if (!this.world.func_184144_a(null, bb).isEmpty())
            {
               setDead();
            }

        // Drawn even on the tick the shot dies.
        GenerateParticle.DISPLAYE_YELLOW.doRenderParticle(this.world, this.pos, null);


    }

    @Override
    public void setDead()
    {
        // Does not call super.setDead. Only the yellow particle and the 1.5 box damage happen
        // here, once: a later call in the same tick does nothing.
        if (this.isDie) return;
        this.isDie = true;
        GenerateParticle.DAMAGE_BLOOD_YELLOW.doRenderParticle(world,this.pos,null);
        AxisAlignedBB bb = this.pos.toAxisAlignedBB(1.5);
        List<Entity> list = world.func_175674_a( this.entity,bb, input -> input instanceof EntityLivingBase);
        for (Entity entity : list)
        {
            // Each hit credits the owner through the "light" damage source with the shot's hurt
            // value.
            entity.field_70172_ad = 0;
            entity.func_70097_a(new EntityDamageSource("light", this.entity).func_76348_h().func_82726_p(), this.hurt);
        }
    }
}
