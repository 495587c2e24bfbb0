/*
 * Exposes one IWorldMana as a Forge capability and forwards NBT saving and loading to it, so
 * whatever saves the provider saves the pool.
 */
package com.ixvevel.abyssmana.util.capability.worldmana;

import com.ixvevel.abyssmana.util.capability.AllCapability;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;

public class WorldManaProvider implements ICapabilityProvider, INBTSerializable<NBTTagCompound> {
    private final IWorldMana iWorldMana;

    public WorldManaProvider(IWorldMana iWorldMana) {
        this.iWorldMana = iWorldMana;
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        // Ignores the facing; only the I_WORLD_MANA capability is reported.
        return capability == AllCapability.I_WORLD_MANA;
    }

    @Nullable
    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
        // Unchecked cast to the requested type; any other capability gets null, matching
        // hasCapability.
        return capability == AllCapability.I_WORLD_MANA ? (T) iWorldMana : null;
    }

    @Override
    public NBTTagCompound serializeNBT() {
        // Delegates the whole compound; the provider adds no keys of its own.
        return iWorldMana.serializeNBT();
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        iWorldMana.deserializeNBT(nbt);
    }
}
