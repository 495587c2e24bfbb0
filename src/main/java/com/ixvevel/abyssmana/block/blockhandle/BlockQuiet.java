/*
 * Registers a block whose tile entity stores mana and provides operation. It attaches a CONTAINER
 * ManaHandle sized by the maxMana and rate fields, plus an operation provider worth 25 times the
 * JUZHENG level. It has no tick handler.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.mana.ManaHandleType;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.manahandle.ManaHandle;
import com.ixvevel.abyssmana.util.capability.more.IOperation;
import com.ixvevel.abyssmana.util.data.AllNBT;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockQuiet extends BlockBasics
{
    public BlockQuiet()
    {
        super("quiet", QuietTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new QuietTileEntity();
    }

    public static class QuietTileEntity extends TileEntity implements ITileEntityType
    {

        /**
         * These are passed to ManaHandle as its third and fourth arguments: 6,000,000 and 500,
         * fixed for each instance and unaffected by upgrades.
         */
        public final int maxMana = 6000000;
        public final int rate = 500;

        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind)
        {
            map.put(AllCapability.I_MANA_HANDLE, new ManaHandle(iBind, ManaHandleType.CONTAINER, maxMana, rate, 0));
            map.put(AllCapability.I_OPERATION, new IOperation() {
                @Override
                public int getOperation() {
                    // This is five times the BlockOperation rate at the same upgrade: JUZHENG 4
                    // gives 5*5*4 = 100. It is recomputed on each call.
                    return 5*5*iBind.getUp(AllNBT.TileEntityUp.JUZHENG);
                }

                @Override
                public IBind getThis() {
                    return iBind;
                }
            });
            return map;
        }
    }
}
