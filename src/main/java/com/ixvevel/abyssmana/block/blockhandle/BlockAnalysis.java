/*
 * Turns a BIG_CRYSTAL_ORE_BLOCK item into random higher crystal ore blocks. The OnlyNeedItem
 * accepts only that item, with a handle time of 2000. Each tick, the Tick charges operation and
 * mana and advances the timer by the JUZHENG level. When the timer is full, the input is used up
 * and every entry of HigherCrystalOreBlock.HIGHER_CRYSTAL_ORE_BLOCK_LIST gets its own roll, with
 * chances raised by FUYU.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.block.crystalore.HigherCrystalOreBlock;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.request.OnlyNeedItem;
import com.ixvevel.abyssmana.util.capability.tick.Tick;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockAnalysis extends BlockBasics {
    /**
     * One generator is shared by every tile entity of this block for the output rolls.
     */
    public static final Random rand = new Random();

    public BlockAnalysis() {
        super("analysis", BlockAnalysisTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new BlockAnalysisTileEntity();
    }

    public static class BlockAnalysisTileEntity extends TileEntity implements ITileEntityType {

        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {
            OnlyNeedItem iNeedItem = new OnlyNeedItem(iBind, stack -> stack.func_77973_b() == ModBlocks.getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK), 2000);
            map.put(AllCapability.I_NEED_ITEM, iNeedItem);
            map.put(AllCapability.I_TICK, new Tick(map) {
                @Override
                public void onTick(IControl iControl) {
                    // Cleared every tick and set again only on ticks where both charges succeed.
                    iNeedItem.lockItems = false;
                    if (iNeedItem.iBind != null) {
                        if (iNeedItem.cacheItemStack != null && iNeedItem.iJudgeItem.judgeItem(iNeedItem.cacheItemStack)) {
                            // consumeMana(25) runs only if reduceOperation(30) succeeds, as in
                            // the sibling machines.
                            if (iControl.reduceOperation(30) && iControl.consumeMana(new Pos(func_174877_v()), 25)) {
                                iNeedItem.lockItems = true;
                                // At JUZHENG 4, the 2000 handle time needs 500 successful ticks.
                                // At JUZHENG 0 the timer never advances.
                                iNeedItem.time += iBind.getUp(AllNBT.TileEntityUp.JUZHENG);
                            }
                            if (iNeedItem.time >= iNeedItem.handleTime) {
                                iNeedItem.time = 0;
                                // The input is cleared before the rolls, so it is used up even if
                                // no roll succeeds.
                                iNeedItem.cacheItemStack = null;
                                for (HigherCrystalOreBlock higherCrystalOreBlock : HigherCrystalOreBlock.HIGHER_CRYSTAL_ORE_BLOCK_LIST) {
                                    // Each chance is scaled by 1 plus 0.1 per FUYU level. A base
                                    // of 0.2 with FUYU 3 gives 0.2 + 0.2 * 3 * 0.1 = 0.26. A
                                    // result of 1 or more always succeeds.
                                    double probability = higherCrystalOreBlock.probability + higherCrystalOreBlock.probability * iBind.getUp(AllNBT.TileEntityUp.FUYU) * 0.1;
                                    // The rolls are independent, so one completion can yield none,
                                    // some or all of the listed blocks, one item each.
                                    if (rand.nextDouble() < probability) {
                                        iControl.addItemStack(new ItemStack(ModBlocks.getItemForBlock(higherCrystalOreBlock)), new Pos(func_174877_v()));
                                    }
                                }
                            }
                        }
                    }
                }
            });
            return map;
        }
    }
}
