/*
 * Storage block: its tile entity exposes a CONTAINER-type ManaHandle with capacity 100000000, rate
 * 10000 and no consumption. It also exposes an IOperation that scales with the bind's JUZHENG
 * level. Both capabilities hold the same IBind given to getAllCapabilities.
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

public class BlockEternal extends BlockBasics {

    public BlockEternal() {
        super("eternal", EternalTileEntity.class);
    }


    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new EternalTileEntity();
    }

    public static class EternalTileEntity extends TileEntity implements ITileEntityType {

        //基础数值
        public final int maxMana = 100000000;
        /**
         * This rate goes to the ManaHandle together with maxMana; the last constructor argument,
         * 0, is the consumption value that BlockControl sets to 10.
         */
        public final int rate = 10000;

        @Override
        public Map<Capability,Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability,Object> map, IBind iBind) {
            map.put(AllCapability.I_MANA_HANDLE,new ManaHandle(iBind,ManaHandleType.CONTAINER,maxMana,rate,0));
            map.put(AllCapability.I_OPERATION,new IOperation(){
                @Override
                public int getOperation() {
                    // Computed on every call, so a change in the JUZHENG level shows at once:
                    // level 3 gives 300, level 0 gives 0.
                    return 100 * iBind.getUp(AllNBT.TileEntityUp.JUZHENG);
                }

                @Override
                public IBind getThis() {
                    // Returns the bind captured in getAllCapabilities, the same one the ManaHandle
                    // received.
                    return iBind;
                }
            });
            return map;
        }

    }
}
