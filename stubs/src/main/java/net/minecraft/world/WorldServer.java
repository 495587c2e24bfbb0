// Stand-in for the host (Minecraft 1.12.2 / Forge): a server-side world; its scheduled tasks run on the server's tick.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
    public WorldServer(MinecraftServer server, int dimension) {
        super(server, dimension, false);
    }

    /** addScheduledTask. */
    public void func_152344_a(Runnable task) {
        server.func_152344_a(task);
    }
}
