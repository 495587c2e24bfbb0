package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvevel.abyssmana.block.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The host populates a chunk; the crystal ores go into air inside their height band (0..16) and
 * inside the square of that chunk and the three east and south of it, which the host has already made.
 */
class WorldGenTest {
    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
    }

    @Test
    void chunkGenerationPlacesCrystalOresIntoAirInTheirBand() {
        // chunk (2, 3) populates x 32..63, z 48..79: its middle's west half is stone up to y 20, the rest is air
        for (int x = 40; x < 48; x++)
            for (int z = 56; z < 72; z++)
                for (int y = 0; y <= 20; y++) Host.world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
        GameRegistry.generateWorld(2, 3, Host.world, null, Host.world.func_72863_F());

        int crystal = 0, big = 0;
        for (int x = 16; x < 80; x++)
            for (int z = 32; z < 96; z++)
                for (int y = 0; y < 256; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    Block b = Host.world.func_180495_p(pos).func_177230_c();
                    boolean stone = x >= 40 && x < 48 && z >= 56 && z < 72 && y <= 20;
                    if (stone) assertSame(Blocks.field_150348_b, b, pos.toString());
                    if (b == ModBlocks.CRYSTAL_ORE_BLOCK) crystal++;
                    if (b == ModBlocks.BIG_CRYSTAL_ORE_BLOCK) big++;
                    if (b == ModBlocks.CRYSTAL_ORE_BLOCK || b == ModBlocks.BIG_CRYSTAL_ORE_BLOCK) assertTrue(y <= 16 && x >= 32 && x < 64 && z >= 48 && z < 80, pos.toString());
                }
        assertTrue(crystal > 0);
        assertTrue(big > 0);
    }
}
