/*
 * Registers a block whose tile entity only contributes shield capacity: 50 per KONGRONG level,
 * with a shield buffer of 0. It has no tick handler, so it neither consumes mana nor adds shield
 * itself.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.more.IShield;
import com.ixvevel.abyssmana.util.data.AllNBT;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockShieldStore extends BlockBasics
{
    public BlockShieldStore()
    {
        super("shieldstore", ShieldStoreTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new ShieldStoreTileEntity();
    }

    public static class ShieldStoreTileEntity extends TileEntity implements ITileEntityType
    {

        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind)
        {
            map.put(AllCapability.I_SHIELD, new IShield()
            {

                @Override
                public int getShield()
                {
                    // This is evaluated on each call, so it follows the current upgrade. KONGRONG
                    // 4 gives 200, half of what BlockShieldCharging reports at the same level.
                    return 50 * iBind.getUp(AllNBT.TileEntityUp.KONGRONG);
                }

                @Override
                public int getShieldBuffer()
                {
                    // Returns 0, where BlockShieldCharging returns 3 and BlockLord returns
                    // 1,000,000,000.
                    return 0;
                }

                @Override
                public IBind getThis()
                {
                    return iBind;
                }
            });
            return map;
        }
    }
}
