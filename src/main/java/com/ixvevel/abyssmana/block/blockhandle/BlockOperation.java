/*
 * Registers a block whose tile entity provides only an operation capability, worth five times the
 * JUZHENG upgrade level. It has no tick handler, so it spends nothing and only answers
 * getOperation when asked.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.more.IOperation;
import com.ixvevel.abyssmana.util.data.AllNBT;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockOperation extends BlockBasics{
    public BlockOperation() { super("operation",OperationTileEntity.class); }
    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new OperationTileEntity();
    }
    public static class OperationTileEntity extends TileEntity implements ITileEntityType {
        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {
            map.put(AllCapability.I_OPERATION, new IOperation() {
                @Override
                public int getOperation() {
                    // The value is read on every call rather than cached, so an upgrade change
                    // shows at once. JUZHENG 4 gives 20, and JUZHENG 0 gives 0.
                    return 5*iBind.getUp(AllNBT.TileEntityUp.JUZHENG);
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
