/*
 * Holds an entity's mana and shield counters, with limits derived from getGrade: 10000 max mana,
 * 100 max shield and 10 transfer per call, each per grade. addMana and extractMana clamp every
 * call by that rate and by free space or stock. Shields are clamped when added and spent only
 * while more than the cost remains. Only the two counters go to NBT.
 */
package com.ixvevel.abyssmana.util.capability.entityrmana;

import com.ixvevel.abyssmana.util.data.AllNBT;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;

@Deprecated
@SuppressWarnings({"unused"})
public class EntityMana implements IEntityMana {

	//魔力
	public int mana;

	//护盾
	public int shield;

	//服务目标
	public final Entity entity;

	public EntityMana(Entity entity) {
		this.entity = entity;
	}

	@Override
	public int getMaxMana() {
		return 10000 * getGrade();
	}

	@Override
	public int getMaxShield() {
		return 100 * getGrade();
	}

	@Override
	public int getGrade() {
		return 0;
	}

	@Override
	public int getMana() {
		return mana;
	}

	@Override
	public int addMana(int mana) {
		// At grade 2 the rate is 20 and the max is 20000. Adding 50 with 19990 stored gives
		// min(50,20)=20, then min(20,10)=10, so 10 is added and returned.
		int i = Math.min(mana, getMaxRate());
		int addmana = Math.min(i, getRemainMana());
		this.mana += addmana;
		return addmana;
	}

	@Override
	public int extractMana(int demand) {
		int i = Math.min(demand, getMaxRate());
		int extractMana = Math.min(i, getMana());
		mana -= extractMana;
		return extractMana;
	}

	@Override
	public int getMaxRate() {
		return getGrade() * 10;
	}

	@Override
	public Entity getThis() {
		return entity;
	}

	@Override
	public int getShield() {
		return shield;
	}

	@Override
	public boolean consumeShield(int i) {
		// The comparison is strict, so with shield 5, consuming 5 returns false and leaves the
		// shield at 5.
		if (getShield() > i) {
			shield -= i;
			return true;
		}
		return false;
	}

	@Override
	public void addShield(int i) {
		// The amount is added first and the total is then clamped down to getMaxShield.
		shield += i;
		if (getShield() > getMaxShield()) {
			shield = getMaxShield();
		}
	}

	@Override
	public NBTTagCompound serializeNBT() {
		NBTTagCompound nbtTagCompound = new NBTTagCompound();
		AllNBT.modMana.set(nbtTagCompound, mana);
		AllNBT.entityShield.set(nbtTagCompound, shield);
		return nbtTagCompound;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt) {
		mana = AllNBT.modMana.get(nbt);
		shield = AllNBT.entityShield.get(nbt);
	}
}
