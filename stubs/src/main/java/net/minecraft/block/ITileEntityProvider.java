// Stand-in for the host (Minecraft 1.12.2 / Forge): a block that carries a tile entity.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider {
    /** createNewTileEntity. */
    @Nullable
    TileEntity func_149915_a(World worldIn, int meta);
}
