/*
 * An AttackLight that can come back after dying, up to frequency times, and fly at a randomly
 * chosen living entity within 24.
 */
package com.ixvevel.abyssmana.specialentity;

import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class BounceLight extends AttackLight{
	public int frequency;
	public BounceLight(World world, Pos pos, float hurt, int life, double speed, float rotationYaw,float rotationPitch, Entity entity,int frequency) {
		super(world, pos, hurt, life, speed, rotationYaw, rotationPitch, entity);
		this.frequency = frequency;
	}
	public BounceLight(World world, Pos pos, float hurt, int life, Pos move, Entity entity,int frequency) {
		super(world, pos, hurt, life, move, entity);
		this.frequency = frequency;
	}
	@Override
	public void setDead() {
		// The parent's death runs first, so every death, including each one before a bounce,
		// queues a blast and hurts everything within 6.
		super.setDead();
		if(this.frequency > 0) {
			// Clearing isDie and tick revives the light. With frequency 2 it revives twice and its
			// third death is final, giving three bursts in all.
			this.isDie = false;
			this.tick = 0;
			this.frequency--;
			double dAmbit = 24D;
			AxisAlignedBB bb = new AxisAlignedBB(
					pos.getX() - dAmbit,
					pos.getY() - dAmbit,
					pos.getZ() - dAmbit,
					pos.getX() + dAmbit,
					pos.getY() + dAmbit,
					pos.getZ() + dAmbit);
			List<Entity> list = world.func_175674_a(entity,bb, input -> input instanceof EntityLivingBase);
			if(list.isEmpty()) {
				// With no target the light stays revived with its old move and life, and the
				// bounce it used up is not given back.
				return;
			}
			Entity entity = list.get(rand.nextInt(list.size()));
			Pos end = new Pos(entity);
			int dis = (int) pos.getDistance(end) * 6;
			this.move = Pos.getMovePos(pos, end, dis);
			// life becomes the same step count used for the move, so the new flight lasts that
			// many ticks. Turning collision off lets it cross blocks, and it stays off for every
			// later flight.
			this.life = dis;
			this.collision = false;
		}
	}

}
