/*
 * Defines a block whose tile entity turns any furnace fuel into mana at a rate set by the
 * GONGMINGT value. The OnlyNeedItem accepts stacks whose furnace burn time is above zero. Its
 * addItemStack override sets handleTime to that stack's burn time whenever the parent accepts it,
 * so each item runs for as long as it would burn. The Tick under I_TICK shares that object. Each
 * tick with a valid cached stack adds GONGMINGT to time and the same amount of mana, and the cache
 * is cleared once time reaches handleTime.
 */
package com.ixvevel.abyssmana.block.blockmana;

import com.ixvevel.abyssmana.block.BlockBasics;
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
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class HeatToGenerateMana extends BlockBasics {
    public HeatToGenerateMana() {
        super("heattogeneratemana", HeatToGenerateManaTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new HeatToGenerateManaTileEntity();
    }

    public static class HeatToGenerateManaTileEntity extends TileEntity implements ITileEntityType {
        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {
            // No handle time is passed here, so the target for a run comes only from the
            // addItemStack override below.
            OnlyNeedItem iNeedItem = new OnlyNeedItem(
                    iBind,
                    stack -> TileEntityFurnace.func_145952_a(stack) > 0) {
                @Override
                public boolean addItemStack(ItemStack stack) {
                    // The parent decides acceptance, so a rejected stack leaves the current
                    // handleTime untouched.
                    boolean accepted = super.addItemStack(stack);
                    if (accepted) {
                        // A fuel with burn time 1600 and GONGMINGT 4 runs 400 ticks and yields
                        // 1600 mana in total.
                        this.handleTime = TileEntityFurnace.func_145952_a(stack);
                    }
                    return accepted;
                }
            };
            map.put(AllCapability.I_NEED_ITEM, iNeedItem);
            map.put(AllCapability.I_TICK, new Tick(map) {
                @Override
                public void onTick(IControl iControl) {
                    iNeedItem.lockItems = false;
                    if (iBind != null) {
                        if (iNeedItem.cacheItemStack != null &&
                                iNeedItem.iJudgeItem.judgeItem(iNeedItem.cacheItemStack)) {
                            // The lock is set whenever a valid fuel is cached, because this block
                            // does no payment check.
                            iNeedItem.lockItems = true;
                            int add = iNeedItem.iBind.getUp(AllNBT.TileEntityUp.GONGMINGT);
                            iNeedItem.time += add;
                            iControl.addMana(new Pos(iNeedItem.getThis().getThis().func_174877_v()), add);
                            // Time resets to 0 and any excess is dropped, so the next fuel starts
                            // fresh against its own burn time.
                            if (iNeedItem.time >= iNeedItem.handleTime) {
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
