/*
 * Wraps one IEntityMana as a Forge capability provider. It answers only for
 * AllCapability.I_ENTITY_MANA and passes saving and loading straight to the wrapped object.
 */
package com.ixvevel.abyssmana.util.capability.entityrmana;

import com.ixvevel.abyssmana.util.capability.AllCapability;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;

@Deprecated
@SuppressWarnings({"unused"})
public class EntityCapability implements ICapabilityProvider, INBTSerializable<NBTTagCompound> {
	public final IEntityMana iEntityMana;

	public EntityCapability(IEntityMana iEntityMana) {
		this.iEntityMana = iEntityMana;
	}

	@Override
	public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
		// The facing is ignored, so every side, including null, gets the same answer.
		return capability == AllCapability.I_ENTITY_MANA;
	}

	@Nullable
	@Override
	public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
		// The unchecked cast relies on I_ENTITY_MANA being the capability for IEntityMana. Any
		// other capability gets null.
		return capability == AllCapability.I_ENTITY_MANA ? (T) iEntityMana : null;
	}

	@Override
	public NBTTagCompound serializeNBT() {
		// The wrapped object owns all persistence, so the stored NBT has whatever shape
		// IEntityMana writes.
		return iEntityMana.serializeNBT();
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt) {
		iEntityMana.deserializeNBT(nbt);
	}
}
