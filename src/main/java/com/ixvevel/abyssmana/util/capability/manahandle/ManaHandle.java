/*
 * Stores mana for a holder reached through IBind, with base capacity, transfer rate and per-use
 * cost fixed at construction. When a bind is present, capacity and rate are multiplied by the
 * bind's upgrade values. addMana and extractMana clamp each call by the scaled rate and by free
 * space or stock. consume spends the per-use cost when enough is stored. Only the current amount
 * is saved.
 */
package com.ixvevel.abyssmana.util.capability.manahandle;

import com.ixvevel.abyssmana.mana.IManaHandleType;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.data.IGS;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

public class ManaHandle implements IManaHandle {
	//魔力
	public int mana;

	//最大魔力
	public final int maxMana;

	//最大传输
	public final int rate;

	//服务目标
	public final IBind iBind;

	//魔力类型
	public final IManaHandleType iManaHandleType;

	//消耗魔力
	public final int consumeMana;

	private boolean deserialize = false;

	public ManaHandle(IBind iBind, IManaHandleType iManaHandleType, int maxMana, int rate, int consumeMana) {
		this.iBind = iBind;
		this.maxMana = maxMana;
		this.rate = rate;
		this.iManaHandleType = iManaHandleType;
		this.consumeMana = consumeMana;
	}

	@Override
	public void onDeserialize() {
		setTwoDeserialize(false);
	}

	@Override
	public int getMaxMana() {
		// Without a bind the base capacity is used as is. With one, base 1000 and an upgrade value
		// of 3 give 3000.
		return iBind != null ? maxMana * iBind.getUp(AllNBT.TileEntityUp.KONGRONG).intValue() : maxMana;
	}

	@Override
	public int getMana() {
		return mana;
	}

	@Override
	public int addMana(int mana) {
		// Example with no bind, max 1000, rate 100 and 950 stored: adding 200 gives
		// min(200,100)=100, then min(100,50)=50, so mana becomes 1000 and 50 is returned.
		int i = Math.min(mana, getMaxRate());
		int addmana = Math.min(i, getRemainMana());
		this.mana += addmana;
		return addmana;
	}

	@Override
	public void setTwoDeserialize(boolean deserialize) {
		this.deserialize = deserialize;
	}

	@Override
	public boolean consume() {
		// Needs strictly more than the cost, so with 10 stored and a cost of 10 this returns false
		// and nothing is taken.
		if (getMana() > getConsumeMana()) {
			extractMana(getConsumeMana());
			return true;
		}
		return false;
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
		// A rate of Integer.MAX_VALUE is left unscaled, so multiplying it cannot overflow.
		return iBind != null && rate < Integer.MAX_VALUE ? rate * iBind.getUp(AllNBT.TileEntityUp.GUOZHAI).intValue() : rate;
	}

	@Override
	public IBind getThis() {
		return iBind;
	}

	@Override
	public IGS<NBTBase> getNBTBase() {
		return AllNBT.iManaHandleNBT;
	}

	@Override
	public NBTTagCompound serializeNBT() {
		NBTTagCompound nbtTagCompound = new NBTTagCompound();
		AllNBT.modMana.set(nbtTagCompound, mana);
		// Capacity, rate, type and cost come from the constructor, so only mana is written and
		// later read back.
		return nbtTagCompound;
	}

	@Override
	public int getConsumeMana() {
		return consumeMana;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt) {
		mana = AllNBT.modMana.get(nbt);
	}

	@Override
	public IManaHandleType getManaHandleType() {
		return iManaHandleType;
	}
}
