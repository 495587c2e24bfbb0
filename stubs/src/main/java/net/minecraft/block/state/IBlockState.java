// Stand-in for the host (Minecraft 1.12.2 / Forge): a block state (no properties in the stand-in: one state per block).
package net.minecraft.block.state;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockState {
    /** getBlock. */
    Block func_177230_c();

    /** getMaterial. */
    default Material func_185904_a() {
        return func_177230_c().func_149688_o(this);
    }

    /** getCollisionBoundingBox (relative to the block's corner); null when nothing collides. */
    @Nullable
    default AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) {
        return func_177230_c().func_180646_a(this, world, pos);
    }
}
