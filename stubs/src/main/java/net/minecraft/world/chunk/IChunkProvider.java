// Stand-in for the host (Minecraft 1.12.2 / Forge): gives the chunks of a world.
package net.minecraft.world.chunk;

import javax.annotation.Nullable;

public interface IChunkProvider {
    /** getLoadedChunk: null if not loaded. */
    @Nullable
    Chunk func_186026_b(int x, int z);

    /** provideChunk: loads (creates) it if needed. */
    Chunk func_186025_d(int x, int z);
}
