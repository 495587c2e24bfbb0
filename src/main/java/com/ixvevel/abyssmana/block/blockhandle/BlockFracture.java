/*
 * Splitting block: its tile entity takes CRYSTAL_ORE_BLOCK items and, once enough paid progress
 * builds up, hands the control 2 plus the FUYU level of FractureCrystalOreBlock items. The
 * OnlyNeedItem stores the cached input, the progress counter and a handleTime of 4500. The
 * anonymous Tick works on those fields each tick, costing 4 mana per paid tick. BlockGrow in this
 * package turns FractureCrystalOreBlock back into CRYSTAL_ORE_BLOCK.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.request.OnlyNeedItem;
import com.ixvevel.abyssmana.util.capability.tick.Tick;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockFracture extends BlockBasics {
    public BlockFracture() {
        super("fracture", FractureTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new FractureTileEntity();
    }

    public static class FractureTileEntity extends TileEntity implements ITileEntityType {
        @Override
        public Map<Capability,Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability,Object> map, IBind iBind) {
            // 75*60 gives a handleTime of 4500; at JUZHENG level 1 that is 4500 paid ticks, at
            // level 3 it is 1500.
            OnlyNeedItem iNeedItem = new OnlyNeedItem(iBind,(ItemStack stack)->{ return stack.func_77973_b() == ModBlocks.getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK);},75*60);
            map.put(AllCapability.I_NEED_ITEM,iNeedItem);
            map.put(AllCapability.I_TICK, new Tick(map){
                @Override
                public void onTick(IControl iControl) {
                    // The lock is lowered first and raised again only when this tick's mana
                    // payment succeeds.
                    iNeedItem.lockItems = false;
                    if (iNeedItem.iBind != null) {
                        if (iNeedItem.cacheItemStack!=null && iNeedItem.iJudgeItem.judgeItem(iNeedItem.cacheItemStack)) {
                            // FractureTileEntity.this is needed because a plain this inside the
                            // anonymous Tick would be the Tick, not the tile entity.
                            if(iControl.consumeMana(new Pos(FractureTileEntity.this.func_174877_v()),4)){
                                iNeedItem.lockItems = true;
                                iNeedItem.time += iNeedItem.iBind.getUp(AllNBT.TileEntityUp.JUZHENG);
                            }
                            // The check passes at 4500 or above; any surplus is discarded when
                            // time is set back to 0.
                            if (iNeedItem.time >= iNeedItem.handleTime) {
                                iNeedItem.time = 0;
                                iNeedItem.cacheItemStack=null;
                                // The output count is 2 + FUYU: level 0 gives 2 items, level 3
                                // gives 5.
                                iControl.addItemStack(new ItemStack(ModBlocks.getItemForBlock(ModBlocks.FractureCrystalOreBlock),2 + iNeedItem.getThis().getUp(AllNBT.TileEntityUp.FUYU)),new Pos(FractureTileEntity.this.func_174877_v()));
                            }
                        }
                    }
                }
            });
            return map;
        }
    }
}
