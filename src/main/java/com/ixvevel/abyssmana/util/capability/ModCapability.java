package com.ixvevel.abyssmana.util.capability;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

/**
 * One provider for a whole capability map, on every facing. Each INBT value is saved under its own
 * getNBTBase accessor; after loading it is marked with setTwoDeserialize(true) so it can resolve
 * what it read (positions into tile entities) on its next use, once the world is there.
 */
public class ModCapability implements ICapabilitySerializable<NBTTagCompound> {
    /**
     * Kept by reference, so entries added to the map later are answered too.
     */
    private final Map<Capability, Object> map;

    public ModCapability(Map<Capability, Object> map) {
        this.map = map;
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        return map.get(capability) != null;
    }

    @Nullable
    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
        return (T) map.get(capability);
    }

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        for (Object o : map.values()) {
            if (o instanceof INBT) ((INBT) o).getNBTBase().set(nbtTagCompound, ((INBT) o).serializeNBT());
        }
        return nbtTagCompound;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        for (Object o : map.values()) {
            if (o instanceof INBT) {
                INBT inbt = (INBT) o;
                NBTBase nbtBase = inbt.getNBTBase().get(nbt);
                // A value saved by nothing is left as it was built.
                if (nbtBase instanceof NBTTagCompound) {
                    inbt.deserializeNBT((NBTTagCompound) nbtBase);
                    inbt.setTwoDeserialize(true);
                }
            }
        }
    }
}
