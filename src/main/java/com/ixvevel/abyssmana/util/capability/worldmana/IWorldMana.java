/*
 * Contract for a world's NBT-saved mana pool that reports the remaining amount and lets callers
 * draw from it.
 */
package com.ixvevel.abyssmana.util.capability.worldmana;

import com.ixvevel.abyssmana.util.capability.IThis;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.util.INBTSerializable;

public interface IWorldMana extends  INBTSerializable<NBTTagCompound>,IThis<World> {
    /**
     * 当前世界上剩余魔力
     */
    int getSurplusMana();

    /**
     * 减少魔力
     */
    int reduceMana(int value);

    /**
     * The amount WorldMana assigns on a first load.
     */
    int MANAMAX = 5_000_000;
}
