/*
 * Defines a block whose tile entity drains health from nearby living entities at intervals and
 * turns it into mana. The Tick under I_TICK keeps a counter in the bind's TIME entry. Each tick at
 * or below 300 adds the JUZHENG value, and once the counter exceeds 300, one pulse runs and the
 * counter resets to 0. A pulse finds each EntityLivingBase within 6 blocks on every axis and
 * lowers its health by the GONGMINGT value. It adds 22 mana per point at the tile's position and
 * draws a particle effect from the tile to the entity.
 */
package com.ixvevel.abyssmana.block.blockmana;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.particle.generate.GenerateParticle;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.tick.Tick;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class LifeBlock extends BlockBasics {
    public LifeBlock() {
        super("life", LifeTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new LifeTileEntity();
    }

    public static class LifeTileEntity extends TileEntity implements ITileEntityType {
        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {
            map.put(AllCapability.I_TICK, new Tick(map) {
                @Override
                public void onTick(IControl iControl) {
                    // Both values are read every tick, but jz is used only on the counting path.
                    int tick = iBind.getUp(AllNBT.TileEntityUp.TIME);
                    int jz = iBind.getUp(AllNBT.TileEntityUp.JUZHENG);
                    // Strictly greater than 300: with JUZHENG 10 the reads go 0, 10, …, 300, 310,
                    // so a pulse fires once every 32 ticks. With JUZHENG 0 the counter never grows
                    // and no pulse fires.
                    if (tick > 300) {
                        final World world = field_145850_b;
                        BlockPos blockPos = field_174879_c;
                        double dAmbit = 6;
                        // The box is measured from the block's integer coordinates, so it is a
                        // 12-block cube centred on the block's minimum corner, not its centre.
                        final AxisAlignedBB bb = new AxisAlignedBB(blockPos.func_177958_n() - dAmbit,
                                blockPos.func_177956_o() - dAmbit,
                                blockPos.func_177952_p() - dAmbit,
                                blockPos.func_177958_n() + dAmbit,
                                blockPos.func_177956_o() + dAmbit,
                                blockPos.func_177952_p() + dAmbit);
                        // The null argument excludes no entity, and the predicate keeps only
                        // living entities.
                        List<Entity> list = world.func_175674_a(null, bb, input -> input instanceof EntityLivingBase);

                        int add = iBind.getUp(AllNBT.TileEntityUp.GONGMINGT);
                        for (Entity entity :
                                list) {
                            if (entity instanceof EntityLivingBase) {

                                ((EntityLivingBase) entity).func_70606_j(((EntityLivingBase) entity).func_110143_aJ() - add);
                                // Mana is add × 22 per entity, however much health the entity had:
                                // 3 gives 66 mana.
                                iControl.addMana(new Pos(LifeTileEntity.this.func_174877_v()), add * 22);
                                GenerateParticle.DRAW.doRenderParticle(world,
                                        new Pos(field_174879_c),
                                        new Pos(entity));
                            }
                        }
                        // The reset happens even when no entity was found, so the next pulse
                        // always waits a full cycle.
                        iBind.getTileEntityUpMap().put(AllNBT.TileEntityUp.TIME, 0);
                    } else
                        iBind.getTileEntityUpMap().put(AllNBT.TileEntityUp.TIME, tick + jz);
                }
            });
            return map;
        }
    }
}
