/*
 * Per-player mana state holding the player, an optionally bound IControl and nine skill item
 * stacks. Shield and mana spending, the attack multiplier and client updates all go to the bound
 * control. When no control is bound they fall back to false, 1.0 or a placeholder control. Only
 * the skill stacks are saved, nested inside an inner compound.
 */
package com.ixvevel.abyssmana.util.capability.playermana;

import com.ixvevel.abyssmana.util.capability.control.Control;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.data.IGS;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

public class PlayerMana implements IPlayerMana {
	/**
	 * These alias the AllNBT accessors: the outer key for the skill data and the list codec stored
	 * inside it.
	 */
	public static final IGS<NBTBase> iPlayerSkillStock = AllNBT.iPlayerSkillStock;
	public static final IGS<List<ItemStack>> listSkillItemStackNBT = AllNBT.listSkillItemStackNBT;
	//服务目标
	private final EntityPlayer entityPlayer;
	//绑定的仪器
	private IControl iControl;
	private boolean deserialize;
	private NonNullList<ItemStack> stacks;

	public PlayerMana(EntityPlayer entityPlayer) {
		// Nine slots, each set to the same fill stack that deserializeNBT later treats as nothing
		// to load.
		stacks = NonNullList.func_191197_a(9, ItemStack.field_190927_a);
		this.entityPlayer = entityPlayer;
	}

	@Override
	public void onDeserialize() {
		setTwoDeserialize(false);
	}

	@Override
	public IControl getBindControl() {
		// Reading the control clears the deserialize flag first.
		onDeserialize();
		return iControl;
	}

	@Override
	public void setBindControl(IControl iControl) {
		this.iControl = iControl;
	}

	@Override
	public EntityPlayer getThis() {
		return entityPlayer;
	}

	@Override
	public void setTwoDeserialize(boolean deserialize) {
		this.deserialize = deserialize;
	}

	@Override
	public boolean consumeShield(int i) {
		// Spending is requested from the control at the player's position. Without a control or
		// player, nothing is spent.
		if (iControl != null && entityPlayer != null)
			return iControl.consumeShield(new Pos(entityPlayer), i);
		return false;
	}

	@Override
	public boolean consumeMana(int i) {
		// Works like consumeShield, except the position is built from three of the player's
		// fields.
		if (iControl != null && entityPlayer != null)
			return iControl.consumeMana(new Pos(entityPlayer.field_70165_t, entityPlayer.field_70163_u, entityPlayer.field_70161_v), i);
		return false;
	}

	@Override
	public void upData() {
		// A missing or non-surviving control is replaced by new Control(false), so the client
		// still gets an update. The casts mean this must run only for a server-side player with a
		// Control instance bound.
		if (iControl != null && iControl.isSurviving()) {
			AllNBT.ICONTROL_DATA_UP.upDataToPlayerCLIENT((Control) iControl, (EntityPlayerMP) entityPlayer);
		} else {
			AllNBT.ICONTROL_DATA_UP.upDataToPlayerCLIENT(new Control(false), (EntityPlayerMP) entityPlayer);
		}
	}

	@Override
	public IGS<NBTBase> getNBTBase() {
		return AllNBT.iPlayerMana;
	}

	@Override
	public double getAttackMultiple() {
		// Returns 1.0 with no control bound, which leaves attack unchanged.
		return iControl == null ? 1D : iControl.getAttackMultiple();
	}

	@Override
	public ItemStack getSkillItemStack(int id) {
		// id must be from 0 to 8, the list's fixed size.
		return stacks.get(id);
	}

	@Override
	public void setSkillItemStack(ItemStack itemStack, int id) {
		stacks.set(id, itemStack);
	}

	@Override
	public NonNullList<ItemStack> getAllItemStack() {
		// This is the live list, so edits go straight into this capability.
		return stacks;
	}

	@Override
	public NBTTagCompound serializeNBT() {
		NBTTagCompound nbtTagCompound = new NBTTagCompound();
		NBTTagCompound stacks = new NBTTagCompound();
		// The stack list is written into an inner compound, which is then stored under the outer
		// key.
		listSkillItemStackNBT.set(stacks, this.stacks);
		iPlayerSkillStock.set(nbtTagCompound, stacks);
		return nbtTagCompound;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt) {
		NBTBase nbtBase = iPlayerSkillStock.get(nbt);
		// With no saved entry, the current stacks are kept as they are.
		if (nbtBase == null) {
			return;
		}
		List<ItemStack> list = listSkillItemStackNBT.get((NBTTagCompound) nbtBase);
		// Assumes the decoded list has at least nine entries. Entries that are null or the fill
		// stack are skipped, so those slots keep their old item rather than being cleared.
		for (int i = 0; i < 9; i++) {
			ItemStack itemStack = list.get(i);
			if (itemStack != null && itemStack != ItemStack.field_190927_a) {
				this.stacks.set(i, itemStack);
			}
		}
	}
}
