/*
 * A nine-slot item handler that refuses insert and extract. Slots change only through
 * setStackInSlot, and each holds at most one item.
 */
package com.ixvevel.abyssmana.util.capability.playermana;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.items.IItemHandlerModifiable;

@Deprecated
@SuppressWarnings("all")
public class SkillStock implements IItemHandlerModifiable{
	private NonNullList<ItemStack> stacks;

	public SkillStock() {
		stacks = NonNullList.func_191197_a(9, ItemStack.field_190927_a);
	}

	@Override
	public int getSlots() {
		return stacks.size();
	}

	@Nonnull
	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks.get(slot);
	}

	/**
	 * Returning the input unchanged reports that none of it was accepted, whether or not simulate
	 * is set.
	 */
	@Nonnull
	@Override
	public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
		//不允许插入
		return stack;
	}

	/**
	 * The empty result reports that nothing was extracted.
	 */
	@Nonnull
	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		//不允许取出
		return ItemStack.field_190927_a;
	}

	@Override
	public void setStackInSlot(int slot, @Nonnull ItemStack stack) {
		//允许直接设置
		stacks.set(slot, stack);
	}

	@Override
	public int getSlotLimit(int slot) {
		return 1;
	}
}
