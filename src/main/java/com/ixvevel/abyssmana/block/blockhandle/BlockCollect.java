/*
 * Pulls dropped items from around the block into the controller. Each tick, it searches a cube
 * around the block's corner coordinates for item entities; the cube's half-width is 5 per JUZHENG
 * level. Each item that can be paid for is handed to the controller, shown with a TRANSMIT_ITEM
 * particle, and removed from the world.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.particle.generate.GenerateParticle;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.tick.ITick;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockCollect extends BlockBasics {

    public BlockCollect() {
        super("collect", CollectTileEntity.class);
    }


    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new CollectTileEntity();
    }

    public static class CollectTileEntity extends TileEntity implements ITileEntityType {

        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {
            // A plain lambda cast to ITick is used here, instead of the Tick base class the other
            // machines extend.
            map.put(AllCapability.I_TICK, (ITick) iControl -> {
                BlockPos blockPos = func_174877_v();
                // JUZHENG 2 gives a half-width of 10, which makes a box 20 blocks on each side.
                // JUZHENG 0 shrinks the box to zero size.
                double dAmbit = 5 * iBind.getUp(AllNBT.TileEntityUp.JUZHENG);
                AxisAlignedBB bb = new AxisAlignedBB(blockPos.func_177958_n() - dAmbit, blockPos.func_177956_o() - dAmbit, blockPos.func_177952_p() - dAmbit, blockPos.func_177958_n() + dAmbit, blockPos.func_177956_o() + dAmbit, blockPos.func_177952_p() + dAmbit);
                List<Entity> list = field_145850_b.func_175674_a(null, bb, input -> input instanceof EntityItem);
                for (Entity entity : list) {
                    // Each item costs 35 mana. A failed charge leaves that item in the world, and
                    // later items in the list are still tried.
                    if (entity instanceof EntityItem && iControl.consumeMana(new Pos(blockPos), 35)) {
                        EntityItem entityItem = (EntityItem) entity;
                        // The stack goes to the controller before the entity is removed. The
                        // particle runs from the item's position to the block.
                        iControl.addItemStack(entityItem.func_92059_d(), new Pos(blockPos));
                        GenerateParticle.TRANSMIT_ITEM.doRenderParticle(func_145831_w(), new Pos(entityItem.field_70165_t, entityItem.field_70163_u, entityItem.field_70161_v), new Pos(blockPos));
                        entityItem.func_70106_y();
                    }
                }

            });
            return map;
        }
    }
}
