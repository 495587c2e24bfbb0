/*
 * Speeds up whatever sits directly beneath this block. Each tick, its Tick capability charges 25
 * mana. When the charge succeeds, it repeats the lower block's work a number of times set by the
 * bound JUZHENG level. The tile entity and block state below are read once per tick, before the
 * loop. The block class passes "accelerate" and the tile entity class to BlockBasics, and it
 * creates a fresh AccelerateTileEntity for each block.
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

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockAccelerate extends BlockBasics {
    public BlockAccelerate() {
        super("accelerate", AccelerateTileEntity.class);
    }


    /**
     * Creates the tile entity for a placed block. meta is not read, so every variant gets the same
     * type.
     */
    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new AccelerateTileEntity();
    }

    public static class AccelerateTileEntity extends TileEntity implements ITileEntityType {

        /**
         * Adds one I_TICK entry to the shared capability map and returns that same map. The Tick
         * is built with the map itself.
         */
        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {


            map.put(AllCapability.I_TICK, new Tick(map) {
                @Override
                public void onTick(IControl iControl) {
                    BlockPos blockPos = func_174877_v();
                    // The target is one step lower on the y axis, at the same x and z.
                    BlockPos under = new BlockPos(blockPos.func_177958_n(), blockPos.func_177956_o() - 1, blockPos.func_177952_p());
                    IBlockState state = func_145831_w().func_180495_p(under);
                    TileEntity underTileEntity = func_145831_w().func_175625_s(under);
                    // The number of extra updates scales with the JUZHENG level, so a level of 3
                    // gives 15 iterations. A level of 0 gives none, but consumeMana is still
                    // called.
                    int times = iBind.getUp(AllNBT.TileEntityUp.JUZHENG) * 5;
                    // The 25 mana is charged once per tick, not per iteration, so a higher level
                    // costs nothing extra.
                    if (iControl.consumeMana(new Pos(func_174877_v()), 25)) {
                        for (int i = 0; i < times; i++) {
                            // The tile entity and the state were both fetched before the loop.
                            // Every iteration acts on that snapshot, even if an earlier update
                            // changes the block below.
                            if (underTileEntity instanceof ITickable) {
                                ((ITickable) underTileEntity).func_73660_a();
                            }
                            // A new Random is made on each tick and shared by that tick's
                            // iterations. A block equal to Blocks.field_150350_a is skipped.
                            if (state.func_177230_c() != Blocks.field_150350_a) {
                                state.func_177230_c().func_180650_b(func_145831_w(), under, state, new Random());
                            }
                        }
                    }
                }
            });

            return map;
        }
    }
}
