// Stand-in for the host (Minecraft 1.12.2 / Forge): registers tile entity classes (by name, for reloading) and world generators.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
    private static final List<IWorldGenerator> generators = new ArrayList<>();
    private static final List<Integer> weights = new ArrayList<>();

    public static void registerTileEntity(Class<? extends TileEntity> clazz, ResourceLocation key) {
        TileEntity.func_190560_a(key.toString(), clazz);
    }

    @Deprecated
    public static void registerTileEntity(Class<? extends TileEntity> clazz, String key) {
        TileEntity.func_190560_a(key, clazz);
    }

    /** Lower weights run first; a generator registered twice runs once. */
    public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
        if (generators.contains(generator)) return;
        int i = 0;
        while (i < weights.size() && weights.get(i) <= weight) i++;
        generators.add(i, generator);
        weights.add(i, weight);
    }

    /** Stand-in view of the registered generators, in run order. */
    public static List<IWorldGenerator> getWorldGenerators() {
        return new ArrayList<>(generators);
    }

    /** Runs every registered generator on the chunk, each with a random seeded from the world seed and the chunk. */
    public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        long seed = world.func_72905_C() ^ (chunkX * 341873128712L + chunkZ * 132897987541L);
        for (IWorldGenerator g : new ArrayList<>(generators)) g.generate(new Random(seed), chunkX, chunkZ, world, chunkGenerator, chunkProvider);
    }
}
