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

/** J3: the host generates a chunk; the crystal ores go into air inside their height band (0..16). */
class WorldGenTest {
    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
    }

    @Test
    void chunkGenerationPlacesCrystalOresIntoAirInTheirBand() {
        // chunk (2, 3): its west half is stone up to y 20, the rest is air
        for (int x = 32; x < 40; x++)
            for (int z = 48; z < 64; z++)
                for (int y = 0; y <= 20; y++) Host.world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
        GameRegistry.generateWorld(2, 3, Host.world, null, Host.world.func_72863_F());

        int crystal = 0, big = 0;
        for (int x = 24; x < 56; x++)
            for (int z = 40; z < 72; z++)
                for (int y = 0; y < 256; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    Block b = Host.world.func_180495_p(pos).func_177230_c();
                    boolean stone = x >= 32 && x < 40 && z >= 48 && z < 64 && y <= 20;
                    if (stone) assertSame(Blocks.field_150348_b, b, pos.toString());
                    if (b == ModBlocks.CRYSTAL_ORE_BLOCK) crystal++;
                    if (b == ModBlocks.BIG_CRYSTAL_ORE_BLOCK) big++;
                    if (b == ModBlocks.CRYSTAL_ORE_BLOCK || b == ModBlocks.BIG_CRYSTAL_ORE_BLOCK) assertTrue(y <= 16, pos.toString());
                }
        assertTrue(crystal > 0);
        assertTrue(big > 0);
    }
}
