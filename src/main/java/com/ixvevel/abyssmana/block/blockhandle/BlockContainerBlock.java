/*
 * Registers a container-type ManaHandle and nothing else: there is no tick and no item handling.
 * The capacity, rate and consume values are the three final fields of BlockContainerTileEntity.
 * They are fixed at 150000, 50 and 0 and passed to the handle at attach time.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.mana.ManaHandleType;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.manahandle.ManaHandle;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockContainerBlock extends BlockBasics {
    public BlockContainerBlock() {
        super("container", BlockContainerTileEntity.class);
    }


    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new BlockContainerTileEntity();
    }

    public static class BlockContainerTileEntity extends TileEntity implements ITileEntityType {
        /**
         * These are instance fields, but final, so every container passes the same three values,
         * in this order, to its ManaHandle.
         */
        public final int maxMana = 150000;
        public final int rate = 50;
        public final int consumeMana = 0;

        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {
            map.put(AllCapability.I_MANA_HANDLE, new ManaHandle(iBind, ManaHandleType.CONTAINER, maxMana, rate, consumeMana));
            return map;
        }
    }
}
