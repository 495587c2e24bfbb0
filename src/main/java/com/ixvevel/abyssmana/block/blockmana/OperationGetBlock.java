/*
 * Defines a block whose tile entity spends operation each tick to produce mana. Its lambda ITick
 * under I_TICK calls reduceOperation(5) and, only when that returns true, adds the GONGMINGT value
 * as mana at the tile's position. There is no item input, and the tick keeps no state of its own.
 */
package com.ixvevel.abyssmana.block.blockmana;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.tick.ITick;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class OperationGetBlock extends BlockBasics {
    public OperationGetBlock() {
        super("operationget", OperationGetTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new OperationGetTileEntity();
    }

    public static class OperationGetTileEntity extends TileEntity implements ITileEntityType {
        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {
            map.put(AllCapability.I_TICK,
                    (ITick) iControl -> {
                        // When reduceOperation returns false, nothing is added that tick. With
                        // GONGMINGT 6, each paid tick turns 5 operation into 6 mana.
                        if (iControl.reduceOperation(5))
                            iControl.addMana(new Pos(field_174879_c), iBind.getUp(AllNBT.TileEntityUp.GONGMINGT));
                    });
            return map;
        }
    }
}
