/*
 * Stores a target item and an on/off demand flag for a bound object, persists both to NBT, and
 * supplies the item handler to move items through. The handler may be given to the constructor. If
 * it is not, it is looked up lazily from the bound object's item handler capability and then kept.
 */
package com.ixvevel.abyssmana.util.capability.transfer;

import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.data.IGS;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class Transfer implements ITransfer {

    public final IBind iBind;
    public IItemHandler iItemHandler;
    public Item item = Items.field_190931_a;

    public Transfer(IBind iBind, IItemHandler iItemHandler) {
        this.iBind = iBind;
        this.iItemHandler = iItemHandler;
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

    @Override
    public IBind getThis() {
        return iBind;
    }


    public Item getNeedItem() {
        return item;
    }

    @Override
    public IItemHandler getIItemHandler() {
        // A handler passed to the constructor, or one found earlier, is returned without a lookup.
        if (iItemHandler != null) {
            return iItemHandler;
        } else {
            // Asks with a null facing. The lookup repeats on each call until a non-null handler is
            // found, and null is returned until then.
            IItemHandler handler = getThis().getThis().getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
            if (handler != null) {
                iItemHandler = handler;
            }
            return handler;
        }
    }

    @Override
    public void setItem(Item item) {
        this.item = item;
    }

    /**
     * Saved and loaded together with the item; changed through setOpenNeedItem.
     */
    public boolean open;

    @Override
    public boolean getOpenNeedItem() {
        return open;
    }

    @Override
    public IGS<NBTBase> getNBTBase() {
        return AllNBT.iTransferNBT;
    }

    @Override
    public void setOpenNeedItem(boolean b) {
        open = b;
    }

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        AllNBT.itemToTransfer.set(nbtTagCompound, item);
        AllNBT.openNeedItem.set(nbtTagCompound, open);
        return nbtTagCompound;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbtTagCompound) {
        item = AllNBT.itemToTransfer.get(nbtTagCompound);
        // A null read falls back to the field's starting default.
        if (item == null) item = Items.field_190931_a;
        open = AllNBT.openNeedItem.get(nbtTagCompound);
    }
}
