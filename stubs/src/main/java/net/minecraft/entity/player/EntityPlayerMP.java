// Stand-in for the host (Minecraft 1.12.2 / Forge): a player on the server, with its server and advancements.
package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public final MinecraftServer field_71133_b;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String name) {
        super(world, name);
        this.field_71133_b = server;
    }

    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }

    /** getAdvancements (kept by the server per player name, so they outlive a respawn). */
    public PlayerAdvancements func_192039_O() {
        return field_71133_b.getPlayerAdvancements(this);
    }
}
