/*
 * Defines a block whose tile entity turns one crystal-ore item into mana over time, with no
 * payment. getAllCapabilities stores an OnlyNeedItem with a handle time of 3500 under I_NEED_ITEM,
 * and a Tick under I_TICK that captures it. On each tick with an accepted cached stack, five times
 * the GONGMINGT value is added both to time and as mana at the tile's position. When time reaches
 * 3500 the cache is cleared, so the mana given for one item equals the final time.
 */
package com.ixvevel.abyssmana.block.blockmana;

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

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class DecomposeBlock extends BlockBasics {
    public DecomposeBlock() {
        super("decompose", DecomposeTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new DecomposeTileEntity();
    }

    public static class DecomposeTileEntity extends TileEntity implements ITileEntityType {
        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {
            OnlyNeedItem iNeedItem = new OnlyNeedItem(
                    iBind,
                    stack -> stack.func_77973_b() == ModBlocks.getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK),
                    3500);
            map.put(AllCapability.I_NEED_ITEM, iNeedItem);
            map.put(AllCapability.I_TICK, new Tick(map) {
                @Override
                public void onTick(IControl iControl) {
                    iNeedItem.lockItems = false;
                    // Without a bind nothing runs, and lockItems stays false from the line above.
                    if (iNeedItem.iBind != null) {
                        if (iNeedItem.cacheItemStack != null &&
                                iNeedItem.iJudgeItem.judgeItem(iNeedItem.cacheItemStack)) {
                            // No cost is checked, so the lock is set on every tick that has a
                            // valid cached item.
                            iNeedItem.lockItems = true;
                            int add = iNeedItem.iBind.getUp(AllNBT.TileEntityUp.GONGMINGT);
                            // With GONGMINGT 7, each tick adds 35, and 100 ticks reach exactly
                            // 3500, giving 3500 mana for the item.
                            iNeedItem.time += add * 5;
                            iControl.addMana(new Pos(DecomposeTileEntity.this.func_174877_v()), add * 5);
                            if (iNeedItem.time >= iNeedItem.handleTime) {
                                // Time resets to 0 and drops any excess: with GONGMINGT 3, the
                                // step is 15, 234 ticks reach 3510, and that item has given 3510
                                // mana.
                                iNeedItem.time = 0;
                                iNeedItem.cacheItemStack = null;
                            }
                        }
                    }
                }
            });
            return map;
        }
    }
}
