/*
 * Declares the per-player capability: a bound control, shield and mana spending requests, a client
 * update call, an attack multiplier and indexed skill item stacks, with NBT handling taken from
 * INBT.
 */
package com.ixvevel.abyssmana.util.capability.playermana;

import com.ixvevel.abyssmana.util.capability.INBT;
import com.ixvevel.abyssmana.util.capability.IThis;
import com.ixvevel.abyssmana.util.capability.control.IControl;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public interface IPlayerMana extends IThis<EntityPlayer>, INBT {
	IControl getBindControl();

	void setBindControl(IControl iControl);

	boolean consumeShield(int i);

	boolean consumeMana(int i);

	void upData();

	double getAttackMultiple();

	ItemStack getSkillItemStack(int id);

	void setSkillItemStack(ItemStack itemStack, int id);

	NonNullList<ItemStack> getAllItemStack();


}
