/*
 * Holds at most one cached item stack for a bound object, with a predicate for acceptable items,
 * and saves the stack and a time counter to NBT. addItemStack only fills a null or empty cache,
 * and getCacheItemStack takes the stack out, so each stack goes in once and out once. The
 * lockItems field blocks taking it out.
 */
package com.ixvevel.abyssmana.util.capability.request;

import com.ixvevel.abyssmana.util.capability.INBT;
import com.ixvevel.abyssmana.util.capability.IThis;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.data.IGS;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

public class OnlyNeedItem implements INeedItem, INBT, IThis<IBind> {

    /**
     * Starts as the empty stack, but after getCacheItemStack it is null until refilled, so readers
     * check for both.
     */
    public ItemStack cacheItemStack = ItemStack.field_190927_a;
    public IJudgeItem iJudgeItem;
    public int handleTime;
    /**
     * Only saved and loaded here; nothing in this class advances it.
     */
    public int time;
    public final IBind iBind;
    public boolean lockItems;

    public OnlyNeedItem(IBind iBind, IJudgeItem iJudgeItem) {
        this.iJudgeItem = iJudgeItem;
        this.iBind = iBind;
    }

    public OnlyNeedItem(IBind iBind, IJudgeItem iJudgeItem, int handleTime) {
        this.iJudgeItem = iJudgeItem;
        this.iBind = iBind;
        this.handleTime = handleTime;
    }

    private boolean deserialize = false;
    @Override
    public void setTwoDeserialize(boolean deserialize) {
        this.deserialize = deserialize;
    }

    @Override
    public void onDeserialize() {
        setTwoDeserialize(false);
    }



    public IJudgeItem getIJudgeItem() {
        return iJudgeItem;
    }


    /**
     * When unlocked, returns the cached stack (possibly null) and leaves null behind. When locked,
     * returns the empty stack and keeps the cache untouched.
     */
    public ItemStack getCacheItemStack() {
        if (!lockItems) {
            ItemStack stack = cacheItemStack;
            cacheItemStack = null;
            return stack;
        } else {
            return ItemStack.field_190927_a;
        }
    }


    /**
     * Refuses when a non-empty stack is already cached, so a second add never overwrites; the
     * argument is stored as is.
     */
    public boolean addItemStack(ItemStack itemStack) {
        if (cacheItemStack == null || cacheItemStack.func_190926_b()) {
            cacheItemStack = itemStack;
            return true;
        } else return false;
    }

    @Override
    public IGS<NBTBase> getNBTBase() {
        return AllNBT.iRequestNBT;
    }

    @Override
    public IBind getThis() {
        return iBind;
    }

    @Override
    public boolean getLockItems() {
        return lockItems;
    }

    @Override
    public int getHandleTime() {
        return 0;
    }

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        if (cacheItemStack != null && !cacheItemStack.func_190926_b()) {
            cacheItemStack.func_77955_b(nbtTagCompound);
        }
        AllNBT.time.set(nbtTagCompound, time);
        return nbtTagCompound;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        // Always rebuilds the stack from the compound, even when serializeNBT skipped writing it
        // for an empty or null cache.
        cacheItemStack = new ItemStack(nbt);
        time = AllNBT.time.get(nbt);
    }
}
