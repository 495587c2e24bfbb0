/*
 * Defines a block whose tile entity makes mana during the day while only air lies above it. The
 * Tick under I_TICK reads the world time and checks hasDay, then hasOpenSky. Only when both pass
 * does it add the GONGMINGT value as mana, so there is no item input or stored progress. Both
 * helpers are public methods of the anonymous Tick, with the same logic as in NuSolarEnergyBlock.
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

public class SolarEnergyBlock extends BlockBasics {
    public SolarEnergyBlock() {
        super("solarenergy", SolarEnergyTileEntity.class);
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
                    // The day test comes first, so night ticks skip the column scan.
                    if (hasDay(world.func_72820_D())) {
                        if (hasOpenSky(world, field_174879_c)) {
                            // Mana goes to the position of the tile from iBind.getThis().
                            iControl.addMana(new Pos(iBind.getThis().func_174877_v()),
                                    iBind.getUp(AllNBT.TileEntityUp.GONGMINGT));
                        }
                    }
                }

                // A remainder of item % 24000 below 11999 counts as day: 5000 is day, 12000 is
                // night, and 24000 wraps to 0 and counts as day.
                public boolean hasDay(long item) {
                    if (item % 24000L < 11999L) return true;
                    return false;
                }

                // Scans straight up one column and stops at the first block that is not air.
                public boolean hasOpenSky(World world, BlockPos pos) {
                    // At y 70, height is 186, so positions 71 through 256 are checked.
                    int height = 256 - pos.func_177956_o();
                    // The loop starts at 1, so the block's own position is never tested.
                    for (int i = 1; i <= height; i++) {
                        if (!world.func_180495_p(pos.func_177982_a(0, i, 0)).func_177230_c().equals(Blocks.field_150350_a)) {
                            return false;
                        }
                    }
                    // Also reached when height is 0 or less and no position was checked.
                    return true;
                }
            });
            return map;
        }
    }
}
