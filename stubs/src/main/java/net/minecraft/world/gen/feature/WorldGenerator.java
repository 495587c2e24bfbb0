// Stand-in for the host (Minecraft 1.12.2 / Forge): a feature that places blocks around a position.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class WorldGenerator {
    private final boolean doBlockNotify;

    public WorldGenerator() {
        this(false);
    }

    public WorldGenerator(boolean notify) {
        this.doBlockNotify = notify;
    }

    /** generate. */
    public abstract boolean func_180709_b(World world, Random rand, BlockPos position);

}
