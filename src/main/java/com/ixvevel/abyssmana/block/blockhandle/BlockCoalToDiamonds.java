/*
 * Converts an accepted item into the request's complete item over time. It is powered by its own
 * ManaHandle rather than by the controller's mana. The Request judges the input and holds the
 * timer and the result. The Tick adds one to the timer for each successful consume(). When the
 * timer is done, the Tick replaces the cached input with the result, which is then uploaded
 * through the controller.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.mana.ManaHandleType;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.manahandle.IManaHandle;
import com.ixvevel.abyssmana.util.capability.manahandle.ManaHandle;
import com.ixvevel.abyssmana.util.capability.request.Request;
import com.ixvevel.abyssmana.util.capability.tick.Tick;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

@Deprecated
public class BlockCoalToDiamonds extends BlockBasics {
    public BlockCoalToDiamonds() {
        super("coaltodiamonds", BlockCoalToDiamondsTileEntity.class);
    }


    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new BlockCoalToDiamondsTileEntity();
    }

    public static class BlockCoalToDiamondsTileEntity extends TileEntity implements ITileEntityType {

        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map,IBind iBind) {
            Request iNeedItem = new Request(iBind, stack -> stack.func_77973_b() == Items.field_151044_h, Items.field_151045_i, 200);
            // The arguments fill the same positions that BlockContainerBlock fills with its
            // maxMana, rate and consumeMana fields: here 2000, Integer.MAX_VALUE and 5.
            IManaHandle iManaHandle = new ManaHandle(iBind, ManaHandleType.ADD, 2000, Integer.MAX_VALUE, 5);
            map.put(AllCapability.I_MANA_HANDLE, iManaHandle);
            map.put(AllCapability.I_NEED_ITEM, iNeedItem);
            map.put(AllCapability.I_TICK, new Tick(map) {
                @Override
                public void onTick(IControl iControl) {
                    iNeedItem.lockItems = false;
                    if (iNeedItem.iBind != null) {

                        if (iNeedItem.cacheItemStack != null && iNeedItem.iJudgeItem.judgeItem(iNeedItem.cacheItemStack)) {
                            // lockItems is set before any charge, so it holds whenever a valid
                            // input is cached, whether or not mana is paid.
                            iNeedItem.lockItems = true;

                            // Progress is one step per successful consume and ignores upgrade
                            // levels. If getHandleTime() returns the 200 given above, that means
                            // 200 successful ticks.
                            if (iManaHandle.consume())
                                iNeedItem.time++;
                            if (iNeedItem.time >= iNeedItem.getHandleTime()) {
                                iNeedItem.time = 0;
                                // The input is overwritten with the result. The result then fails
                                // the judge and is passed on by the upload below.
                                iNeedItem.cacheItemStack = new ItemStack(iNeedItem.complete);
                            }
                        }
                        if (iNeedItem.cacheItemStack != null) {
                            iNeedItem.uploadItemStack(iControl);
                        } else {
                            // Null is replaced by the empty stack, so the cache is non-null on
                            // later ticks.
                            iNeedItem.cacheItemStack = ItemStack.field_190927_a;
                        }
                    }
                }
            });
            return map;
        }
    }
}
