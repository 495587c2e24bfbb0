/*
 * Defines a block whose tile entity gives mana at night under open sky, using the same checks as
 * SolarEnergyBlock with the day test inverted. It registers under "nusolarenergy" with its own
 * nested SolarEnergyTileEntity, which is separate from the class of the same simple name in
 * SolarEnergyBlock. Each tick it tests the world time with hasDay. If it is not day and every
 * block above, up to height 256, is air, it adds the GONGMINGT value as mana at the bind's tile
 * position.
 */
package com.ixvevel.abyssmana.block.blockmana;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.tick.Tick;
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

public class NuSolarEnergyBlock extends BlockBasics {
    public NuSolarEnergyBlock() {
        super("nusolarenergy", SolarEnergyTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new SolarEnergyTileEntity();
    }

    public static class SolarEnergyTileEntity extends TileEntity implements ITileEntityType {
        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {
            map.put(AllCapability.I_TICK, new Tick(map) {
                @Override
                public void onTick(IControl iControl) {
                    final World world = field_145850_b;
                    // Night here means a remainder from 11999 through 23999.
                    if (!hasDay(world.func_72820_D())) {
                        // The column scan runs only at night, so daytime ticks skip it.
                        if (hasOpenSky(world, field_174879_c)) {
                            iControl.addMana(new Pos(iBind.getThis().func_174877_v()),
                                    iBind.getUp(AllNBT.TileEntityUp.GONGMINGT));
                        }
                    }
                }

                // Same split as the day block: 12000 % 24000 = 12000 counts as night here, and
                // 24000 wraps to 0 and counts as day.
                public boolean hasDay(long item) {
                    if (item % 24000L < 11999L) return true;
                    return false;
                }

                public boolean hasOpenSky(World world, BlockPos pos) {
                    // At y 64, positions 65 through 256 are checked, 192 in all. At y 256 or
                    // above, height is 0 or less, the loop does not run, and the result is true.
                    int height = 256 - pos.func_177956_o();
                    for (int i = 1; i <= height; i++) {
                        // Any block that is not air, such as glass or leaves, fails the check; the
                        // comparison uses the block, not its state.
                        if (!world.func_180495_p(pos.func_177982_a(0, i, 0)).func_177230_c().equals(Blocks.field_150350_a)) {
                            return false;
                        }
                    }
                    return true;
                }
            });
            return map;
        }
    }
}
