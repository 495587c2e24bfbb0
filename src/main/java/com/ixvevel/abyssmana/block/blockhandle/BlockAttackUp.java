/*
 * Provides an attack multiplier of 0.05 through the I_ATTACK_MULTIPLE capability. The block only
 * creates AttackUpTileEntity, whose attach step adds an anonymous IAttackMultiple to the map. It
 * has no tick and spends nothing, and how the value is combined is up to whoever reads the
 * capability.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.more.IAttackMultiple;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockAttackUp extends BlockBasics {
    public BlockAttackUp() {
        super("attackup", AttackUpTileEntity.class);
    }


    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new AttackUpTileEntity();
    }

    public static class AttackUpTileEntity extends TileEntity implements ITileEntityType {

        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {

            map.put(AllCapability.I_ATTACK_MULTIPLE, new IAttackMultiple() {
                @Override
                public double getAttackMultiple() {
                    // This is a fixed value: it does not read the bound JUZHENG or FUYU levels.
                    return 0.05;
                }

                @Override
                public IBind getThis() {
                    // Returns the bind that was passed in at attach time.
                    return iBind;
                }
            });

            return map;
        }
    }
}
