// Stand-in for the host (Minecraft 1.12.2 / Forge): answers from the providers attached to one object and saves the serializable ones.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;

public class CapabilityDispatcher implements ICapabilitySerializable<NBTTagCompound> {
    private final List<ResourceLocation> names = new ArrayList<>();
    private final List<ICapabilityProvider> providers = new ArrayList<>();

    /**
     * Forge's CapabilityDispatcher also has a constructor that takes a parent provider alongside
     * the map; this stub offers only the map form.
     */
    public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> list) {
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : list.entrySet()) {
            names.add(e.getKey());
            providers.add(e.getValue());
        }
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        for (ICapabilityProvider p : providers)
            if (p.hasCapability(capability, facing)) return true;
        return false;
    }

    @Nullable
    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        for (ICapabilityProvider p : providers) {
            T t = p.getCapability(capability, facing);
            if (t != null) return t;
        }
        return null;
    }

    /** Each INBTSerializable provider under its key. */
    @Override
    @SuppressWarnings("unchecked")
    public NBTTagCompound serializeNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        for (int i = 0; i < providers.size(); i++) {
            if (!(providers.get(i) instanceof INBTSerializable)) continue;
            NBTBase value = ((INBTSerializable<NBTBase>) providers.get(i)).serializeNBT();
            if (value != null) tag.func_74782_a(names.get(i).toString(), value);
        }
        return tag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void deserializeNBT(NBTTagCompound nbt) {
        for (int i = 0; i < providers.size(); i++) {
            String key = names.get(i).toString();
            if (providers.get(i) instanceof INBTSerializable && nbt.func_74764_b(key))
                ((INBTSerializable<NBTBase>) providers.get(i)).deserializeNBT(nbt.func_74781_a(key));
        }
    }
}
