/*
 * Regrowth block: its tile entity takes FractureCrystalOreBlock items, the output of
 * BlockFracture, and turns each cached one back into a single CRYSTAL_ORE_BLOCK item. OnlyNeedItem
 * carries the cached stack, the progress counter and a handleTime of 800. The anonymous Tick pays
 * 35 mana per tick and, when paid, locks the item and adds the JUZHENG level to progress.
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

public class BlockGrow extends BlockBasics {
    public BlockGrow() {
        super("grow", GrowTileEntity.class);
    }


    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new GrowTileEntity();
    }

    public static class GrowTileEntity extends TileEntity implements ITileEntityType {
        @Override
        public Map<Capability,Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability,Object> map, IBind iBind) {
            // At JUZHENG level 2, 800 takes 400 paid ticks, costing 400 × 35 = 14000 mana per
            // converted item.
            OnlyNeedItem iNeedItem = new OnlyNeedItem(iBind,(ItemStack stack)->{ return stack.func_77973_b() == ModBlocks.getItemForBlock(ModBlocks.FractureCrystalOreBlock);},800);
            map.put(AllCapability.I_NEED_ITEM,iNeedItem);
            map.put(AllCapability.I_TICK, new Tick(map){
                @Override
                public void onTick(IControl iControl) {
                    // The lock is cleared first on each tick; only a tick that pays below sets it
                    // again.
                    iNeedItem.lockItems = false;
                    if (iNeedItem.iBind != null) {
                        if (iNeedItem.cacheItemStack!=null && iNeedItem.iJudgeItem.judgeItem(iNeedItem.cacheItemStack)) {
                            // GrowTileEntity.this names the tile entity, since this inside the
                            // anonymous Tick refers to the Tick.
                            if(iControl.consumeMana(new Pos(GrowTileEntity.this.func_174877_v()),35)){
                                iNeedItem.lockItems = true;
                                iNeedItem.time += iNeedItem.iBind.getUp(AllNBT.TileEntityUp.JUZHENG);
                            }
                            // This is tested on every tick with a valid cached stack, paid or not;
                            // progress gained earlier is not lost when a payment fails.
                            if (iNeedItem.time >= iNeedItem.handleTime) {
                                iNeedItem.time = 0;
                                iNeedItem.cacheItemStack=null;
                                // Exactly one CRYSTAL_ORE_BLOCK item is produced; unlike
                                // BlockFracture, the count does not use FUYU.
                                iControl.addItemStack(new ItemStack(ModBlocks.getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK)),new Pos(GrowTileEntity.this.func_174877_v()));
                            }
                        }
                    }
                }
            });
            return map;
        }
    }
}
