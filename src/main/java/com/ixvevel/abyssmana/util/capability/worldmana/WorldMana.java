/*
 * Mana pool for one world, saved to NBT as an amount and a first-load flag.
 */
package com.ixvevel.abyssmana.util.capability.worldmana;

import com.ixvevel.abyssmana.util.data.AllNBT;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class WorldMana implements IWorldMana {
    public final World world;
    public int mana;
    public boolean firstGetMana;

    public WorldMana(World world) {
        this.world = world;
    }

    @Override
    public World getThis() {
        return world;
    }

    @Override
    public int getSurplusMana() {
        return mana;
    }

    @Override
    public int reduceMana(int value) {
        // Pays out at most what remains: with mana 100, asking for 30 leaves 70 and returns 30,
        // while asking for 150 returns 100 and leaves 0.
        if (mana > value)
        {
            mana -= value;
            return value;
        } else {
            value = mana;
            mana = 0;
            return value;
        }
    }

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        AllNBT.modMana.set(nbtTagCompound, mana);
        AllNBT.worldFirstGetMana.set(nbtTagCompound,firstGetMana);
        return nbtTagCompound;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        firstGetMana = AllNBT.worldFirstGetMana.get(nbt);
        mana = AllNBT.modMana.get(nbt);
        // A saved true flag replaces the stored amount with MANAMAX (5,000,000) and clears the
        // flag. The next save then records false, so later loads keep the amount.
        if (firstGetMana)
        {
            mana = MANAMAX;
            firstGetMana = false;
        }
    }
}
