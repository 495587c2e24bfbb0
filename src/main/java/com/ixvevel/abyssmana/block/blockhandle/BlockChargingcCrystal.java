/*
 * Charges crystal ore. A CRYSTAL_ORE_BLOCK item becomes ChargingCrystalOreBlock, and a
 * BIG_CRYSTAL_ORE_BLOCK item becomes ChargingBigCrystalOreBlock. An OnlyNeedItem accepts just
 * those two items, with a handle time of 1000. Each tick, the Tick spends 10 operation and 45 mana
 * to advance the timer by the JUZHENG level. On completion it emits the charged form that matches
 * the cached item and clears the cache.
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

public class BlockChargingcCrystal extends BlockBasics {


    public BlockChargingcCrystal() {
        super("chargingcrystal", ChargingcCrystalTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new ChargingcCrystalTileEntity();
    }

    public static class ChargingcCrystalTileEntity extends TileEntity implements ITileEntityType {

        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {

            // The leading false does not change the result: the predicate is true for exactly the
            // two ore items.
            OnlyNeedItem iNeedItem = new OnlyNeedItem(iBind, stack -> false
                    || stack.func_77973_b() == ModBlocks.getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK)
                    || stack.func_77973_b() == ModBlocks.getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK)
                    , 1000);

            map.put(AllCapability.I_NEED_ITEM, iNeedItem);


            map.put(AllCapability.I_TICK, new Tick(map) {
                @Override
                public void onTick(IControl iControl) {

                    // Cleared every tick and set again only after both charges succeed.
                    iNeedItem.lockItems = false;
                    if (iNeedItem.iBind != null) {
                        if (iNeedItem.cacheItemStack != null && iNeedItem.iJudgeItem.judgeItem(iNeedItem.cacheItemStack)) {
                            // reduceOperation runs first, so consumeMana is not attempted when it
                            // fails. Both must succeed for the time to advance.
                            if (iControl.reduceOperation(10) && iControl.consumeMana(new Pos(func_174877_v()), 45)) {
                                iNeedItem.lockItems = true;
                                // At JUZHENG 5, the timer reaches the 1000 handle time after 200
                                // successful ticks. At JUZHENG 0 it never moves.
                                iNeedItem.time += iNeedItem.iBind.getUp(AllNBT.TileEntityUp.JUZHENG);
                            }
                            // This check runs even on ticks whose charges failed, so a timer
                            // already at the limit completes without new progress.
                            if (iNeedItem.time >= iNeedItem.handleTime) {
                                iNeedItem.time = 0;
                                // The two checks compare against different items, so at most one
                                // output is added per completion.
                                if (iNeedItem.cacheItemStack.func_77973_b() == ModBlocks.getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK)) {
                                    iControl.addItemStack(new ItemStack(ModBlocks.getItemForBlock(ModBlocks.ChargingCrystalOreBlock)), new Pos(func_174877_v()));
                                }
                                if (iNeedItem.cacheItemStack.func_77973_b() == ModBlocks.getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK)) {
                                    iControl.addItemStack(new ItemStack(ModBlocks.getItemForBlock(ModBlocks.ChargingBigCrystalOreBlock)), new Pos(func_174877_v()));
                                }
                                // Cleared only after both checks, because each of them reads the
                                // cached item.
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
