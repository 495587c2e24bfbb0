/*
 * Defines a block whose tile entity consumes items of Items.field_151123_aH and turns each into
 * mana. The OnlyNeedItem accepts only stacks of that item, with a handle time of 1000. The tick is
 * a lambda ITick that captures the same object. On each tick with a valid cached stack, it adds
 * twice GONGMINGT to both time and mana at the tile's position. Once time reaches 1000, the time
 * resets and the cache is cleared, ready for the next item.
 */
package com.ixvevel.abyssmana.block.blockmana;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.request.OnlyNeedItem;
import com.ixvevel.abyssmana.util.capability.tick.ITick;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.init.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class MucusBlock extends BlockBasics {
    public MucusBlock() {
        super("mucus", MucusTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new MucusTileEntity();
    }

    public static class MucusTileEntity extends TileEntity implements ITileEntityType {
        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {
            OnlyNeedItem iNeedItem = new OnlyNeedItem(
                    iBind,
                    stack -> stack.func_77973_b() == Items.field_151123_aH,
                    1000);
            map.put(AllCapability.I_NEED_ITEM, iNeedItem);
            // The cast to ITick makes the lambda implement that interface, so the map holds an
            // ITick directly.
            map.put(AllCapability.I_TICK,
                    (ITick) iControl -> {
                        iNeedItem.lockItems = false;
                        if (iNeedItem.iBind != null) {
                            if (iNeedItem.cacheItemStack != null &&
                                    iNeedItem.iJudgeItem.judgeItem(iNeedItem.cacheItemStack)) {
                                // The lock is set on every tick that has a valid cached item,
                                // since no cost is checked.
                                iNeedItem.lockItems = true;
                                int add = iNeedItem.iBind.getUp(AllNBT.TileEntityUp.GONGMINGT);
                                // With GONGMINGT 5, each tick adds 10, so an item takes 100 ticks
                                // and gives 1000 mana.
                                iNeedItem.time += add * 2;
                                iControl.addMana(new Pos(MucusTileEntity.this.func_174877_v()), add * 2);
                                // Any excess over 1000 is dropped when time resets: a step of 6
                                // reaches 1002 after 167 ticks.
                                if (iNeedItem.time >= iNeedItem.handleTime) {
                                    iNeedItem.time = 0;
                                    iNeedItem.cacheItemStack = null;
                                }
                            }
                        }
                    });
            return map;
        }
    }
}
