// Stand-in for the host (Minecraft 1.12.2 / Forge): a capability provider that is saved as NBT.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<NBT extends NBTBase> extends ICapabilityProvider, INBTSerializable<NBT> {
}
