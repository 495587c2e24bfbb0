/*
 * Defines a block whose tile entity turns one cached crystal-ore item into a day or night product,
 * paying for each tick of progress. getAllCapabilities builds an OnlyNeedItem that accepts only
 * the item of CRYSTAL_ORE_BLOCK, with a handle time of 20*60 = 1200, and stores it under
 * I_NEED_ITEM. It also stores a Tick under I_TICK that captures that same object. Each tick reads
 * and writes the shared cacheItemStack, time and lockItems fields. When time reaches handleTime,
 * the cache is cleared and one output stack is added at the tile's position, chosen by the world
 * time at that moment.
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

public class BlockWorldEssence extends BlockBasics {
    public BlockWorldEssence() {
        super("wordessence", WorldEssenceTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // Returns a new tile on each call; the meta value is not used.
        return new WorldEssenceTileEntity();
    }

    public static class WorldEssenceTileEntity extends TileEntity implements ITileEntityType {
        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {
            // The predicate compares the stack's item with the item of CRYSTAL_ORE_BLOCK, so any
            // other stack fails judgeItem and never gains progress.
            OnlyNeedItem iNeedItem = new OnlyNeedItem(
                    iBind,
                    stack -> stack.func_77973_b() == ModBlocks.getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK),
                    20*60);
            // Both capabilities go into the same map, and the Tick closure captures iNeedItem, so
            // input, progress and lock state stay shared between them.
            map.put(AllCapability.I_NEED_ITEM, iNeedItem);
            map.put(AllCapability.I_TICK, new Tick(map) {
                @Override
                public void onTick(IControl iControl) {
                    // Cleared at the start of every tick and set again only on a paid tick, so it
                    // stays true only while payment keeps succeeding.
                    iNeedItem.lockItems = false;
                    if (iNeedItem.cacheItemStack != null &&
                            iNeedItem.iJudgeItem.judgeItem(iNeedItem.cacheItemStack)) {
                        // consumeMana(12) runs only if reduceOperation(30) succeeds, and progress
                        // advances only when both succeed. With JUZHENG 4, one item takes 300 paid
                        // ticks.
                        if (iControl.reduceOperation(30) && iControl.consumeMana(new Pos(WorldEssenceTileEntity.this.func_174877_v()), 12)) {
                            iNeedItem.lockItems = true;
                            iNeedItem.time += iBind.getUp(AllNBT.TileEntityUp.JUZHENG);
                        }
                        // Checked outside the payment branch, so a time already at or over
                        // handleTime completes even on an unpaid tick. Time goes back to 0 rather
                        // than keeping the excess: 1196 + 8 = 1204 finishes, and the extra 4 is
                        // dropped.
                        if (iNeedItem.time >= iNeedItem.handleTime) {
                            iNeedItem.time = 0;
                            iNeedItem.cacheItemStack = null;
                            // Day or night is judged when the item finishes, not when it was
                            // inserted.
                            if(hasDay(field_145850_b.func_72820_D())){
                                iControl.addItemStack(new ItemStack(ModBlocks.TaiYangJingTiBlock),
                                        new Pos(WorldEssenceTileEntity.this.func_174877_v()));
                            }else {
                                iControl.addItemStack(new ItemStack(ModBlocks.YueYaoJingTiBlock),
                                        new Pos(WorldEssenceTileEntity.this.func_174877_v()));
                            }
                        }
                    }
                }

                // 5000 % 24000 = 5000 is day, 12000 is not, and 24000 wraps to 0 and counts as
                // day.
                public boolean hasDay(long item) {
                    // The bound is strict, so a remainder of exactly 11999 counts as night.
                    if (item % 24000L < 11999L) return true;
                    return false;
                }
            });
            return map;
        }
    }
}
