// Stand-in for the host (Minecraft 1.12.2 / Forge): the item handler capability.
package net.minecraftforge.items;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityItemHandler {
    public static Capability<IItemHandler> ITEM_HANDLER_CAPABILITY;

    static {
        CapabilityManager.INSTANCE.register(IItemHandler.class, new Capability.IStorage<IItemHandler>() {
            @Override
            public NBTBase writeNBT(Capability<IItemHandler> capability, IItemHandler instance, EnumFacing side) {
                // Forge writes the slots of any item handler as a tag list; here only an
                // ItemStackHandler is written, through serializeNBT, and any other handler gives
                // null.
                return instance instanceof ItemStackHandler ? ((ItemStackHandler) instance).serializeNBT() : null;
            }

            @Override
            public void readNBT(Capability<IItemHandler> capability, IItemHandler instance, EnumFacing side, NBTBase nbt) {
                if (instance instanceof ItemStackHandler && nbt instanceof NBTTagCompound) ((ItemStackHandler) instance).deserializeNBT((NBTTagCompound) nbt);
            }
        }, ItemStackHandler::new);
        ITEM_HANDLER_CAPABILITY = CapabilityManager.INSTANCE.get(IItemHandler.class);
    }

    /** register: makes sure the capability exists. */
    public static void register() {
    }
}
