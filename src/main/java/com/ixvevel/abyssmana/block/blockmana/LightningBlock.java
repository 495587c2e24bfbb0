/*
 * Defines a block whose tile entity may call down lightning during rain and then pays out a mana
 * reserve from each strike. Its tick is an anonymous ITick under I_TICK that keeps a private
 * counter, item. While item is positive, each tick adds 5 times GONGMINGT as mana and subtracts
 * GONGMINGT. On each rainy tick it also rolls below 0.0001, about one strike per 10000 rainy
 * ticks. On success it spawns a bolt at the block's centre and adds 1500 to 4499 to the reserve.
 */
package com.ixvevel.abyssmana.block.blockmana;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.tick.ITick;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Map;
import java.util.Random;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class LightningBlock extends BlockBasics {
    public LightningBlock() {
        super("lightning", LightningTileEntity.class);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new LightningTileEntity();
    }

    public static class LightningTileEntity extends TileEntity implements ITileEntityType {
        /**
         * One Random per tile serves both the strike roll and the reserve size.
         */
        private Random rand = new Random();

        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {
            map.put(AllCapability.I_TICK, new ITick() {
                // Starts at 0, so no mana flows until the first strike.
                private int item;

                @Override
                public void onTick(IControl iControl) {
                    if (item > 0) {
                        int add = iBind.getUp(AllNBT.TileEntityUp.GONGMINGT);
                        iControl.addMana(new Pos(field_174879_c), 5 * add);
                        // With a reserve of 3000 and GONGMINGT 4, the reserve lasts 750 ticks and
                        // gives 15000 mana. A reserve of 10 goes 10, 6, 2, then -2, and the last
                        // step still pays 20. With GONGMINGT 0 the reserve never drains.
                        item -= add;
                    }
                    if (field_145850_b.func_72896_J()
                            && rand.nextDouble() < 0.0001) {
                        final BlockPos blockPos = field_174879_c;
                        // The +0.5 offsets place the bolt at the centre of the block, not its
                        // corner.
                        field_145850_b.func_72942_c(new EntityLightningBolt(field_145850_b,
                                blockPos.func_177958_n() + 0.5,
                                blockPos.func_177956_o() + 0.5,
                                blockPos.func_177952_p() + 0.5,
                                false));
                        // nextInt(3_000) gives 0 to 2999, so the reserve grows by 1500 to 4499.
                        // The amount is added, so a second strike stacks on an unspent reserve.
                        item += 1_500 + rand.nextInt(3_000);
                    }

                }
            });
            return map;
        }
    }
}
