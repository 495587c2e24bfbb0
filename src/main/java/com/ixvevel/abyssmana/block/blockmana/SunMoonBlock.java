/*
 * Creates a block whose tile entity supplies an I_TICK capability. On each tick handed an
 * IControl, it adds mana at the tile's position, but only while every position in the column above
 * the tile, up to height 256, holds Blocks.field_150350_a. The constructor passes
 * SunMoonTileEntity.class to BlockBasics, and func_149915_a builds the matching tile. The tile
 * keeps no state of its own: it contributes by putting an entry into the capability map it is
 * given.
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

import javax.annotation.Nullable;

import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * 可以收集日月精华的玩意
 */
public class SunMoonBlock extends BlockBasics {

    public SunMoonBlock() {
        super("sunmoon", SunMoonTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // Each call returns a new tile, so placed blocks share no state, and meta has no effect on
        // what is built.
        return new SunMoonTileEntity();
    }


    public static class SunMoonTileEntity extends TileEntity implements ITileEntityType {
        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {
            // Each tick, mana is added at this block's position only while hasOpenSky passes.
            // The amount is what iBind.getUp returns for GONGMINGT.
            map.put(AllCapability.I_TICK, new ITick() {
                @Override
                public void onTick(IControl iControl) {
                    // World and position are read anew on every tick rather than captured once, so
                    // the check always uses the tile's current location.
                    if (hasOpenSky(SunMoonTileEntity.this.func_145831_w(), SunMoonTileEntity.this.func_174877_v())) {
                        iControl.addMana(new Pos(SunMoonTileEntity.this.func_174877_v()), iBind.getUp(AllNBT.TileEntityUp.GONGMINGT));
                    }
                }

                /**
                 * 上方直到世界顶部全是空气时返回true
                 */
                public boolean hasOpenSky(World world, BlockPos pos) {
                    // This is the number of positions to scan. For example, if func_177956_o gives
                    // 64, height is 192 and offsets 1 through 192 are checked; at 256 or above the
                    // loop never runs and the result is true.
                    int height = 256 - pos.func_177956_o();
                    for (int i = 1; i <= height; i++) {
                        // Stops at the first non-matching position, so one block anywhere in the
                        // column halts collection for that tick.
                        if (!world.func_180495_p(pos.func_177982_a(0, i, 0)).func_177230_c().equals(Blocks.field_150350_a)) {
                            return false;
                        }
                    }
                    return true;
                }
            });


            // The caller's map is returned with I_TICK put into it, and any earlier I_TICK entry
            // is overwritten.
            return map;
        }
    }

}
