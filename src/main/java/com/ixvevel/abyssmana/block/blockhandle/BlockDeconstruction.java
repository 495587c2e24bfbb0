/*
 * Converter block: its tile entity accepts only stacks of Items.field_151156_bN and, over paid
 * ticks, turns each cached stack into one NetherStarCrystalOreBlock item handed to the control. An
 * OnlyNeedItem holds the cached input, the progress counter and a handleTime of 10000. The I_TICK
 * lambda reads and writes those same fields directly, so both capabilities share one state. Each
 * tick needs a bind and a matching cached stack, then pays operation and mana before progress
 * moves.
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

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockDeconstruction extends BlockBasics {
    public BlockDeconstruction() {
        super("deconstruction", DeconstructionTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new DeconstructionTileEntity();
    }

    public static class DeconstructionTileEntity extends TileEntity implements ITileEntityType {
        @Override
        public Map<Capability,Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability,Object> map, IBind iBind) {
            // The judge compares items by identity, so any stack whose item is
            // Items.field_151156_bN passes whatever its count.
            OnlyNeedItem iNeedItem = new OnlyNeedItem(iBind,(ItemStack stack) -> stack.func_77973_b() == Items.field_151156_bN,10000);
            map.put(AllCapability.I_NEED_ITEM,iNeedItem);
            map.put(AllCapability.I_TICK, (ITick) (iControl) -> {
                // Cleared every tick and set again only on a tick whose payment succeeds.
                iNeedItem.lockItems = false;
                // Without a bind no progress is made and the lock stays off.
                if (iNeedItem.iBind != null) {
                    if (iNeedItem.cacheItemStack!=null && iNeedItem.iJudgeItem.judgeItem(iNeedItem.cacheItemStack)) {
                        // Because && short-circuits, mana is requested only after
                        // reduceOperation(45) returns true.
                        if(iControl.reduceOperation(45) && iControl.consumeMana(new Pos(this.func_174877_v()),100)){
                            // Each tick that pays 45 operation and 100 mana adds the JUZHENG level
                            // to progress. With level 2 a stack takes 5000 paid ticks, and with
                            // level 0 it never finishes.
                            iNeedItem.lockItems = true;
                            iNeedItem.time += iNeedItem.iBind.getUp(AllNBT.TileEntityUp.JUZHENG);
                        }
                        // This check runs even on unpaid ticks, so progress already gained is kept
                        // while payment fails. Overshoot is dropped: at level 3, 9999 + 3 = 10002
                        // passes and time is set to 0, not 2.
                        if (iNeedItem.time >= iNeedItem.handleTime) {
                            iNeedItem.time = 0;
                            iNeedItem.cacheItemStack=null;
                            // The finished output is one item, given to the control with this tile
                            // entity's position; the cached input was cleared just before.
                            iControl.addItemStack(new ItemStack(ModBlocks.getItemForBlock(ModBlocks.NetherStarCrystalOreBlock)),new Pos(this.func_174877_v()));
                        }
                    }
                }
            });
            return map;
        }
    }
}
