/*
 * A crafting request bound to an object: it caches one input stack, names the item to be produced
 * and its handle time, and uploads the cached stack to a control. Callers fill the cache with
 * addItemStack, and uploadItemStack then drains it through getCacheItemStack. Only the cached
 * stack and the time counter are written to NBT; the predicate, product and handle time come from
 * the constructor.
 */
package com.ixvevel.abyssmana.util.capability.request;

import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.data.IGS;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

public class Request implements IRequest {

    public ItemStack cacheItemStack = ItemStack.field_190927_a;
    public final IJudgeItem iJudgeItem;
    public final Item complete;
    public final int handleTime;
    /**
     * Persisted with the stack but not advanced within this class.
     */
    public int time;
    public final IBind iBind;

    private boolean deserialize = false;

    public Request(IBind iBind, IJudgeItem iJudgeItem, Item complete, int handleTime) {
        this.iJudgeItem = iJudgeItem;
        this.complete = complete;
        this.handleTime = handleTime;
        this.iBind = iBind;
    }

    @Override
    public Item getCompleteItem() {
        return complete;
    }


    /**
     * While true, getCacheItemStack yields the empty stack and the cache stays in place.
     */
    public boolean lockItems;

    @Override
    public void onDeserialize() {
        setTwoDeserialize(false);
    }


    public IJudgeItem getIJudgeItem() {
        return iJudgeItem;
    }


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
     * When unlocked, the cache is emptied by getCacheItemStack, and a stack the control refuses goes
     * back into it; when locked, an empty stack is passed with a null second argument.
     */
    public boolean uploadItemStack(IControl control) {
        ItemStack stack = getCacheItemStack();
        // On acceptance an unlocked cache stays null, as getCacheItemStack left it.
        if (control.addItemStack(stack, null)) return true;
        if (!lockItems) cacheItemStack = stack;
        return false;
    }


    /**
     * Only fills a null or empty cache; returns false instead of merging or replacing.
     */
    public boolean addItemStack(ItemStack itemStack) {
        if (cacheItemStack == null || cacheItemStack.func_190926_b()) {
            cacheItemStack = itemStack;
            return true;
        } else return false;
    }

    @Override
    public int getHandleTime() {
        return handleTime;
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
    public void setTwoDeserialize(boolean deserialize) {
        this.deserialize = deserialize;
    }

    @Override
    public IGS<NBTBase> getNBTBase() {
        return AllNBT.iRequestNBT;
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
        // new ItemStack reads whatever the compound holds, so a save without a stack still yields
        // a stack object rather than null.
        cacheItemStack = new ItemStack(nbt);
        time = AllNBT.time.get(nbt);
    }
}
