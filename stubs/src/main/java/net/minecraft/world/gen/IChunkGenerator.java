// Stand-in for the host (Minecraft 1.12.2 / Forge): a world's terrain generator (the stand-in's worlds start empty).
package net.minecraft.world.gen;

public interface IChunkGenerator {
}
