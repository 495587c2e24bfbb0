/*
 * Deprecated block whose tile entity returns null from getAllCapabilities. DestroyTick is a Tick
 * subclass that looks up I_BIND in its map and reads the block state one below the bound tile
 * entity. When that block is not a BlockFluidBase and its func_149638_a(null) value is not above
 * 0, the tick asks the control for 750 mana.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.tick.Tick;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fluids.BlockFluidBase;

@Deprecated
public class BlockDestroy extends BlockBasics {
    public BlockDestroy() {
        super("destroy", DestroyTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new DestroyTileEntity();
    }

    public static class DestroyTileEntity extends TileEntity implements ITileEntityType {
        @Override
        public Map<Capability,Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability,Object> map, IBind iBind) {
          return null;
        }
    }

    public static class DestroyTick extends Tick {
        public DestroyTick(Map<Capability, Object> map) {
            super(map);
        }

        @Override
        public void onTick(IControl iControl) {
            // The map is the one given to the constructor; without an I_BIND entry the tick does
            // nothing.
            IBind iBind = (IBind) map.get(AllCapability.I_BIND);
            if (iBind!=null){
                TileEntity tileEntity = iBind.getThis();
                BlockPos blockPos = tileEntity.func_174877_v();
                // Only y is lowered by one; x and z are the tile entity's own.
                IBlockState state = tileEntity.func_145831_w().func_180495_p(new BlockPos(blockPos.func_177958_n(),blockPos.func_177956_o()-1,blockPos.func_177952_p()));
                if(!(state.func_177230_c() instanceof BlockFluidBase)){
                    // The negated > test passes a value of exactly 0 or NaN as well as negative
                    // ones.
                    if (!(state.func_177230_c().func_149638_a(null)>0.0f)){
                        if (iControl.consumeMana(new Pos(tileEntity.func_174877_v()),750)){

                        }
                    }
                }
            }
        }
    }
}
