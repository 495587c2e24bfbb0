/*
 * Registers a block whose tile entity takes in one kind of item and processes it over time. An
 * OnlyNeedItem, built with a predicate matching the item of ModBlocks.StaffCore, serves as the
 * item-request capability. The tick handler reads and writes its cacheItemStack, lockItems and
 * time fields directly, so the two share all processing state.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.request.OnlyNeedItem;
import com.ixvevel.abyssmana.util.capability.tick.ITick;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * 升华
 * 接收法杖核心，处理完成后产出高级法杖核心。
 */
public class BlockSpread extends BlockBasics
{
    public BlockSpread()
    {
        super("spread", SpreadTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new SpreadTileEntity();
    }

    public static class SpreadTileEntity extends TileEntity implements ITileEntityType
    {

        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind)
        {
            // The predicate compares items with ==, so it accepts only the exact Item returned for
            // StaffCore.
            OnlyNeedItem iNeedItem = new OnlyNeedItem(iBind, (ItemStack stack) -> stack.func_77973_b() == ModBlocks.getItemForBlock(ModBlocks.StaffCore), 5000);
            map.put(AllCapability.I_NEED_ITEM, iNeedItem);
            map.put(AllCapability.I_TICK, (ITick) iControl ->
            {
                // lockItems is cleared at the start of every tick and set again only on a tick
                // where both costs are paid. It is therefore true only right after a paying tick.
                iNeedItem.lockItems = false;
                if (iNeedItem.cacheItemStack != null && iNeedItem.iJudgeItem.judgeItem(iNeedItem.cacheItemStack))
                {
                    // Because && short-circuits, mana is requested only when reduceOperation(100)
                    // returns true. The completion check below runs even on ticks that paid
                    // nothing. For example, with handleTime 5000 and JUZHENG 50, time reaches 5000
                    // after 100 paying ticks.
                    if (iControl.reduceOperation(100) && iControl.consumeMana(new Pos(func_174877_v()), 65))
                    {
                        iNeedItem.lockItems = true;
                        iNeedItem.time += iBind.getUp(AllNBT.TileEntityUp.JUZHENG);
                    }
                    if (iNeedItem.time >= iNeedItem.handleTime)
                    {
                        // Time and cacheItemStack are cleared before the output is added, so later
                        // ticks do nothing until cacheItemStack is set again.
                        iNeedItem.time = 0;
                        iNeedItem.cacheItemStack = null;
                        iControl.addItemStack(new ItemStack(ModBlocks.getItemForBlock(ModBlocks.AdvancedStaffCore)), new Pos(func_174877_v()));
                    }
                }
            });
            return map;
        }
    }
}
