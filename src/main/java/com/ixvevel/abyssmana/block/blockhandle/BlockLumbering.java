/*
 * Registers a block whose tile entity turns void and mana into random log items. When capabilities
 * are attached, the stacks registered under the ore dictionary name "logWood" are gathered once
 * into a pool. The tick handler then spends 5 void and 300 mana per cycle and adds the JUZHENG
 * level to TIME until TIME passes 200. On the next paying tick it drops FUYU random picks from the
 * pool and clears TIME.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.tick.ITick;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.oredict.OreDictionary;

public class BlockLumbering extends BlockBasics
{
    public BlockLumbering() {super("lumbering", LumberingTileEntity.class);}


    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new LumberingTileEntity();
    }

    public static class LumberingTileEntity extends TileEntity implements ITileEntityType
    {
        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind)
        {
            Random rand = new Random();
            List<ItemStack> itemStacks = new ArrayList<>();
            // An entry whose func_77952_i() value is negative, or at or above
            // OreDictionary.WILDCARD_VALUE, is not added directly. The func_77946_l() result with
            // func_77964_b(0) applied goes in instead. The pool is built once per
            // getAllCapabilities call, not on each tick.
            for (ItemStack logWood : OreDictionary.getOres("logWood"))
            {
                if (logWood.func_77952_i() < OreDictionary.WILDCARD_VALUE && logWood.func_77952_i() >= 0)
                {
                    itemStacks.add(logWood);
                } else
                {
                    ItemStack copy = logWood.func_77946_l();
                    copy.func_77964_b(0);
                    itemStacks.add(copy);
                }
            }
            map.put(AllCapability.I_TICK, (ITick) iControl ->
            {
                // Void is requested first, and mana only if void succeeded, so a tick without void
                // spends no mana; TIME moves only when both succeed. With JUZHENG 10, TIME reaches
                // 210 after 21 paying ticks, and the 22nd paying tick drops logs instead of
                // adding.
                if (iControl.consumeVoid(5))
                {
                    if (iControl.consumeMana(new Pos(func_174877_v()), 300))
                    {
                        if (iBind.getUp(AllNBT.TileEntityUp.TIME) > 200)
                        {
                            List<ItemStack> itemStackList = new ArrayList<>();
                            int fy = iBind.getUp(AllNBT.TileEntityUp.FUYU);
                            // Each pick goes through func_77946_l() before being handed to
                            // addItemStack. With FUYU 0 nothing is dropped, but TIME is still
                            // cleared.
                            for (int i = 0; i < fy; i++)
                            {
                                itemStackList.add(itemStacks.get(rand.nextInt(itemStacks.size())).func_77946_l());
                            }
                            iControl.addItemStack(itemStackList, new Pos(func_174877_v()));
                            iBind.clearData(AllNBT.TileEntityUp.TIME);
                        } else
                        {
                            iBind.addData(AllNBT.TileEntityUp.TIME, iBind.getUp(AllNBT.TileEntityUp.JUZHENG));
                        }
                    }
                }
            });
            return map;
        }
    }
}
