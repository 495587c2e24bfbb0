/*
 * Registers a block whose tile entity turns void and mana into random ore items. When capabilities
 * are attached, it pools the stacks from every ore dictionary name starting with "ore" and
 * installs a Tick subclass. Its onTick spends 5 void and 300 mana and, while TIME is under 500,
 * adds JUZHENG to TIME. Once TIME reaches 500 it drops FUYU random pool stacks and writes TIME
 * back to 0. This progress is stored in the map from iBind.getTileEntityUpMap(), which the class
 * writes directly.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.tick.Tick;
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

public class BlockMining extends BlockBasics
{
    public BlockMining()
    {
        super("mining", MiningTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new MiningTileEntity();
    }

    public static class MiningTileEntity extends TileEntity implements ITileEntityType
    {

        /**
         * One Random is shared by every MiningTileEntity; it is created once, in the static
         * initialiser.
         */
        public final static Random rand;

        static
        {
            rand = new Random();
        }


        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind)
        {
            List<ItemStack> itemStacks = new ArrayList<>();
            // A stack listed under several "ore" names is added once per name, so it is that many
            // times more likely to be picked. Entries with a negative or wildcard func_77952_i()
            // value are replaced by the func_77946_l() result with func_77964_b(0) applied, as in
            // BlockLumbering.
            for (String string : OreDictionary.getOreNames())
            {
                if (string.startsWith("ore"))
                {
                    for (ItemStack ore : OreDictionary.getOres(string))
                    {
                        if (ore.func_77952_i() < OreDictionary.WILDCARD_VALUE && ore.func_77952_i() >= 0)
                        {
                            itemStacks.add(ore);
                        } else
                        {
                            ItemStack copy = ore.func_77946_l();
                            copy.func_77964_b(0);
                            itemStacks.add(copy);
                        }
                    }
                }
            }
            map.put(AllCapability.I_TICK, new Tick(map)
            {

                @Override
                public void onTick(IControl iControl)
                {
                    if (iControl.consumeVoid(5))
                    {
                        if (iControl.consumeMana(new Pos(iBind.getThis().func_174877_v()), 300))
                        {
                            // All three values are read before branching. With JUZHENG 20, TIME
                            // climbs 0, 20, … up to 500 over 25 paying ticks, and the 26th paying
                            // tick sees time >= 500 and drops. With JUZHENG 0, TIME stays where it
                            // is and nothing is ever dropped.
                            int time = iBind.getUp(AllNBT.TileEntityUp.TIME);
                            int jz = iBind.getUp(AllNBT.TileEntityUp.JUZHENG);
                            int fy = iBind.getUp(AllNBT.TileEntityUp.FUYU);
                            if (time >= 500)
                            {
                                List<ItemStack> stacks = new ArrayList<>();
                                for (int i = 0; i < fy; i++)
                                {
                                    stacks.add(itemStacks.get(rand.nextInt(itemStacks.size())).func_77946_l());
                                }
                                iControl.addItemStack(stacks, new Pos(iBind.getThis().func_174877_v()));
                                // The reset puts 0 straight into the upgrade map rather than
                                // calling clearData as BlockLumbering does; the else branch
                                // likewise writes time + jz directly.
                                iBind.getTileEntityUpMap().put(AllNBT.TileEntityUp.TIME, 0);
                            } else
                            {
                                iBind.getTileEntityUpMap().put(AllNBT.TileEntityUp.TIME, time + jz);
                            }
                        }
                    }
                }
            });
            return map;
        }
    }
}
