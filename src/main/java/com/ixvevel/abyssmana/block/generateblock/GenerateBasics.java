/*
 * Scatters a block through chunks as they generate. Generate, registered with the host, picks
 * times random start points in each chunk, and each start runs func_180709_b: a random walk that
 * places state wherever target accepts the block already there and the height lies in range. Each
 * constructor adds its instance to a list in ModBlocks.ModWorldGenerator, and a GenerateBasics
 * places nothing unless a Generate wraps it.
 */
package com.ixvevel.abyssmana.block.generateblock;

import com.ixvevel.abyssmana.block.ModBlocks;

import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * 方块生成：每个区块尝试 times 次，在 minY 到 maxY 之间放下至多 size 个方块，只放进 target 认可的位置
 */
public class GenerateBasics extends WorldGenerator {
    private final int times;
    private final int minY;
    private final int maxY;
    private final int size;
    private final IBlockState state;
    private final Predicate<IBlockState> target;

    /**
     * minY must not exceed maxY, because Generate draws heights with nextInt(maxY - minY + 1),
     * which throws when that bound is zero or less.
     */
    public GenerateBasics(int times, int minY, int maxY, int size, IBlockState state, Predicate<IBlockState> target) {
        this.times = times;
        this.minY = minY;
        this.maxY = maxY;
        this.size = size;
        this.state = state;
        this.target = target;
        ModBlocks.ModWorldGenerator.GENERATEBASICS.add(this);
    }

    /**
     * Walks size steps from the position, placing the block wherever the rule allows inside the
     * height band.
     */
    @Override
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        BlockPos pos = position;
        // Each step moves -1, 0 or 1 on every axis, so all checked positions lie within size-1
        // blocks of the start. Positions can repeat, so fewer than size blocks may be placed.
        for (int i = 0; i < size; i++) {
            if (pos.func_177956_o() >= minY && pos.func_177956_o() <= maxY && target.test(worldIn.func_180495_p(pos))) {
                // Flag 2 sends the change to clients without updating neighbouring blocks.
                worldIn.func_180501_a(pos, state, 2);
            }
            pos = pos.func_177982_a(rand.nextInt(3) - 1, rand.nextInt(3) - 1, rand.nextInt(3) - 1);
        }
        return true;
    }

    /**
     * Hands one GenerateBasics to the host's chunk generation.
     */
    public static class Generate implements IWorldGenerator {
        private final GenerateBasics generateBasics;

        public Generate(GenerateBasics generateBasics) {
            this.generateBasics = generateBasics;
            ModBlocks.ModWorldGenerator.GENERATE.add(this);
            GameRegistry.registerWorldGenerator(this, 0);
        }

        @Override
        public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
            GenerateBasics g = generateBasics;
            for (int i = 0; i < g.times; i++) {
                // The +8 shifts starts half a chunk, so chunkX 2 gives x from 40 to 55. The height
                // is drawn evenly from minY to maxY inclusive.
                g.func_180709_b(world, random, new BlockPos(chunkX * 16 + 8 + random.nextInt(16), g.minY + random.nextInt(g.maxY - g.minY + 1), chunkZ * 16 + 8 + random.nextInt(16)));
            }
        }
    }

    /**
     * 只生成在空气中
     */
    public static class GenerateToAir implements Predicate<IBlockState> {
        @Override
        public boolean test(IBlockState blockState) {
            return blockState.func_177230_c() == Blocks.field_150350_a;
        }
    }
}
