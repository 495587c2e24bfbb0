/*
 * Registers a block whose tile entity builds up stone output from mana and pays it out in stacks.
 * On each tick where 5 mana can be consumed, STONE grows by the JUZHENG level and TIME advances.
 * Once TIME exceeds 100, the loop empties STONE into pairs of stacks of two block kinds. Both
 * counters live in iBind's upgrade data and are read and changed with getUp, addData and
 * clearData.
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

import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockQuarrying extends BlockBasics
{
    public BlockQuarrying()
    {
        super("quarrying", QuarryingTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new QuarryingTileEntity();
    }

    public static class QuarryingTileEntity extends TileEntity implements ITileEntityType
    {

        public final static Random rand;

        static
        {
            rand = new Random();
        }


        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind)
        {
            map.put(AllCapability.I_TICK, new Tick(map)
            {
                @Override
                public void onTick(IControl iControl)
                {
                    // On a tick without mana nothing advances; the stored STONE is kept but not
                    // increased.
                    if (iControl.consumeMana(new Pos(QuarryingTileEntity.this.func_174877_v()), 5))
                    {
                        iBind.addData(AllNBT.TileEntityUp.STONE, iBind.getUp(AllNBT.TileEntityUp.JUZHENG));
                        // TIME is advanced with the one-argument addData, which takes no JUZHENG
                        // amount. The payout interval is therefore counted in paying ticks, while
                        // JUZHENG only scales how much is paid.
                        iBind.addData(AllNBT.TileEntityUp.TIME);
                        if (iBind.getUp(AllNBT.TileEntityUp.TIME) > 100)
                        {
                            // One unit is held back through count = STONE - 1. For example, STONE 150
                            // yields 64, then 64, then 21 of each block type, 149 each in total,
                            // before STONE is cleared.
                            while (iBind.getUp(AllNBT.TileEntityUp.STONE) > 1)
                            {
                                int count = iBind.getUp(AllNBT.TileEntityUp.STONE) - 1;
                                // Any count above 64 is paid as full stacks of 64 of each kind,
                                // and STONE is lowered by 64. The remainder is paid as one pair
                                // and STONE is cleared, which ends the loop.
                                if (count > 64)
                                {
                                    iControl.addItemStack(new ItemStack[]{new ItemStack(Blocks.field_150348_b, 64), new ItemStack(Blocks.field_150347_e, 64)}, new Pos(QuarryingTileEntity.this.func_174877_v()));
                                    iBind.addData(AllNBT.TileEntityUp.STONE, -64);
                                } else
                                {
                                    iControl.addItemStack(new ItemStack[]{new ItemStack(Blocks.field_150348_b, count), new ItemStack(Blocks.field_150347_e, count)}, new Pos(QuarryingTileEntity.this.func_174877_v()));
                                    iBind.clearData(AllNBT.TileEntityUp.STONE);
                                }
                                // TIME is cleared inside the loop, so it resets only when at least
                                // one payout happens. If STONE is 1 or less, the loop body never
                                // runs, TIME stays above 100, and the payout check repeats on the
                                // next tick.
                                iBind.clearData(AllNBT.TileEntityUp.TIME);
                            }
                        }
                    }
                }
            });
            return map;
        }
    }
}
