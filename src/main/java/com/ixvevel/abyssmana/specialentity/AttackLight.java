/*
 * A moving damage light. Each tick it steps by move, hurts each living entity within 0.75 of its
 * position once, and queues a trail particle. When collision is on, touching any block collision
 * box ends it, and its death hurts every living entity within 6 and queues a blast. The owning
 * entity is left out of every entity query and is named as the source of the damage.
 */
package com.ixvevel.abyssmana.specialentity;

import com.ixvevel.abyssmana.particle.generate.GenerateParticle;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class AttackLight extends SpecialEntityBasics

{
    public float hurt;
    public Pos move;
    public Entity entity;
    /**
     * Entities already hit in flight; it is never cleared, so contact damage reaches each entity
     * at most once, but the death burst ignores this list.
     */
    public List<Entity> already = new ArrayList<Entity>();
    public boolean collision = true;

    public AttackLight(World world, Pos pos, float hurt, int life, Pos move, Entity entity) {
        super(world, pos, life);
        this.hurt = hurt;
        this.move = move;
        this.entity = entity;
    }

    /**
     * Turns yaw and pitch in degrees into a velocity of length speed. For example, yaw 0 and pitch
     * 0 give (0, 0, speed), yaw 90 gives (-speed, 0, 0), and pitch 90 gives (0, -speed, 0),
     * straight down.
     */
    public AttackLight(World world, Pos pos, float hurt, int life, double speed, float rotationYaw, float rotationPitch, Entity entity) {
        super(world, pos, life);
        float fYawDtoR = rotationYaw / 180.0F * (float) Math.PI;
        float fPitDtoR = rotationPitch / 180.0F * (float) Math.PI;
        this.move = new Pos(
                -MathHelper.func_76126_a(fYawDtoR) * MathHelper.func_76134_b(fPitDtoR) * speed,
                -MathHelper.func_76126_a(fPitDtoR) * speed,
                MathHelper.func_76134_b(fYawDtoR) * MathHelper.func_76134_b(fPitDtoR) * speed

        );
        this.hurt = hurt;
        this.entity = entity;
    }


    @Override
    public void onTick() {
        super.onTick();
        // The step comes before the hit search, so hits are tested only at the positions reached
        // each tick, inside a box 1.5 wide.
        this.pos.move(move);
        double dAmbit = 0.75D;
        AxisAlignedBB bb = new AxisAlignedBB(
                this.pos.getX() - dAmbit,
                this.pos.getY() - dAmbit,
                this.pos.getZ() - dAmbit,
                this.pos.getX() + dAmbit,
                this.pos.getY() + dAmbit,
                this.pos.getZ() + dAmbit);
        List<Entity> list = world.func_175674_a(entity, bb, input -> input instanceof EntityLivingBase);
        GenerateParticle.DISPLAYE.doRenderParticle(world, this.pos, null);
        for (Entity entity : list) {
            if (!this.already.contains(entity)) {
                GenerateParticle.DAMAGE_BLOOD.doRenderParticle(world, new Pos(entity), null);
                // Resets the entity's damage cooldown so this hit lands even if the entity was
                // just hurt; the same is done in every damage loop below.
                entity.field_70172_ad = 0;
                entity.func_70097_a(new EntityDamageSource("light", this.entity).func_76348_h().func_82726_p(), this.hurt);
                already.add(entity);
            }
        }
        // Any block collision box overlapping the 0.75 box ends the light, so light with collision
        // on cannot pass through solid blocks.
        if (collision) {
            if (!world.func_184144_a(null, bb).isEmpty()) {
                setDead();
            }
        }
    }

    /**
     * The burst uses the same damage as a direct hit, so an entity struck in flight can be hurt a
     * second time here.
     */
    public void setDead() {
        super.setDead();
        GenerateParticle.BLAST.doRenderParticle(world, this.pos, null);
        double dAmbit = 6D;
        AxisAlignedBB bb = new AxisAlignedBB(
                pos.getX() - dAmbit,
                pos.getY() - dAmbit,
                pos.getZ() - dAmbit,
                pos.getX() + dAmbit,
                pos.getY() + dAmbit,
                pos.getZ() + dAmbit);
        List<Entity> list = world.func_175674_a(entity, bb, input -> input instanceof EntityLivingBase);
        for (Entity entity : list) {
            GenerateParticle.DAMAGE_BLOOD.doRenderParticle(world, new Pos(entity), null);
            entity.field_70172_ad = 0;
            entity.func_70097_a(new EntityDamageSource("light", this.entity).func_76348_h().func_82726_p(), this.hurt);
        }
    }

    public float getHurt() {
        return hurt;
    }

    /**
     * Setters return this so calls can be chained after construction.
     */
    public AttackLight setHurt(float hurt) {
        this.hurt = hurt;
        return this;
    }

    public Pos getMove() {
        return move;
    }

    public AttackLight setMove(Pos move) {
        this.move = move;
        return this;
    }

    public Entity getEntity() {
        return entity;
    }

    public AttackLight setEntity(Entity entity) {
        this.entity = entity;
        return this;
    }

    public boolean isCollision() {
        return collision;
    }

    public AttackLight setCollision(boolean collision) {
        this.collision = collision;
        return this;
    }
}
