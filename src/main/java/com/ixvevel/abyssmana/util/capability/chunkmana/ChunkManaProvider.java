/*
 * Attaches an IChunkMana to a chunk as a Forge capability provider. It answers only for
 * AllCapability.I_CHUNK_MANA and passes NBT saving and loading straight to the wrapped object.
 */
package com.ixvevel.abyssmana.util.capability.chunkmana;

import com.ixvevel.abyssmana.util.capability.AllCapability;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;

public class ChunkManaProvider implements ICapabilityProvider, INBTSerializable<NBTTagCompound> {

    private final IChunkMana iChunkMana;

    public ChunkManaProvider(IChunkMana iChunkMana) {
        this.iChunkMana = iChunkMana;
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        return capability == AllCapability.I_CHUNK_MANA;
    }

    @Nullable
    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
        // Any other capability gets null. The unchecked cast relies on I_CHUNK_MANA being keyed to
        // IChunkMana.
        return capability == AllCapability.I_CHUNK_MANA ? (T) iChunkMana : null;
    }

    @Override
    public NBTTagCompound serializeNBT() {
        return iChunkMana.serializeNBT();
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        iChunkMana.deserializeNBT(nbt);
    }

}
