/*
 * Registers a block whose tile entity both offers shield capacity and fills shield. Its IShield
 * reports 100 per KONGRONG level with a buffer of 3. Its tick handler spends 125 mana each cycle
 * to add shield equal to the JUZHENG level at the block's position.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.more.IShield;
import com.ixvevel.abyssmana.util.capability.tick.ITick;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockShieldCharging extends BlockBasics
{
    public BlockShieldCharging()
    {
        super("shieldcharging", ShieldChargingTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new ShieldChargingTileEntity();
    }

    public static class ShieldChargingTileEntity extends TileEntity implements ITileEntityType
    {

        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind)
        {
            map.put(AllCapability.I_SHIELD, new IShield()
            {

                @Override
                public int getShield()
                {
                    // This is twice the BlockShieldStore value per level: KONGRONG 3 gives 300
                    // here and 150 there. It is read on each call.
                    return 100 * iBind.getUp(AllNBT.TileEntityUp.KONGRONG);
                }

                @Override
                public int getShieldBuffer()
                {
                    return 3;
                }

                @Override
                public IBind getThis()
                {
                    return iBind;
                }
            });
            map.put(AllCapability.I_TICK, (ITick) iControl ->
            {
                // Shield is added only when the 125 mana is actually consumed. With JUZHENG 0 the
                // mana is still spent, but the amount added is 0.
                if (iControl.consumeMana(new Pos(func_174877_v()), 125))
                {
                    iControl.addShield(new Pos(func_174877_v()), iBind.getUp(AllNBT.TileEntityUp.JUZHENG));
                }
            });
            return map;
        }
    }
}
