// Stand-in for the host (Minecraft 1.12.2 / Forge): the server: its worlds, players, scheduled tasks, advancements and tick loop.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Bootstrap;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class MinecraftServer {
    private static MinecraftServer current;

    private final Map<Integer, WorldServer> worlds = new LinkedHashMap<>();
    private final List<EntityPlayerMP> players = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();
    private final AdvancementManager advancementManager = new AdvancementManager();
    private final Map<String, PlayerAdvancements> playerAdvancements = new HashMap<>();
    private int tickCounter;

    public MinecraftServer() {
        Bootstrap.func_151354_b();
        current = this;
    }

    /** Stand-in: the last server made. */
    public static MinecraftServer current() {
        return current;
    }

    /** Stand-in: makes the world of a dimension. */
    public WorldServer createWorld(int dimension) {
        WorldServer world = new WorldServer(this, dimension);
        worlds.put(dimension, world);
        return world;
    }

    public World getWorld(int dimension) {
        return worlds.get(dimension);
    }

    public List<WorldServer> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    /** Stand-in: a player joins the world at the position. */
    public EntityPlayerMP addPlayer(String name, World world, double x, double y, double z) {
        EntityPlayerMP player = new EntityPlayerMP(this, (WorldServer) world, name);
        player.func_70012_b(x, y, z, 0F, 0F);
        players.add(player);
        world.func_72838_d(player);
        return player;
    }

    public List<EntityPlayerMP> getPlayers() {
        return players;
    }

    /** Stand-in: the player comes back (after death when wasDeath) as a new player object; PlayerEvent.Clone is posted. */
    public EntityPlayerMP respawnPlayer(EntityPlayerMP old, boolean wasDeath) {
        World world = old.field_70170_p;
        EntityPlayerMP player = new EntityPlayerMP(this, (WorldServer) world, old.func_70005_c_());
        player.func_70012_b(old.field_70165_t, old.field_70163_u, old.field_70161_v, old.field_70177_z, old.field_70125_A);
        if (!wasDeath) {
            for (int i = 0; i < old.field_71071_by.field_70462_a.size(); i++) player.field_71071_by.field_70462_a.set(i, old.field_71071_by.field_70462_a.get(i));
        }
        player.initCapabilities();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, wasDeath));
        world.func_72973_f(old);
        int i = players.indexOf(old);
        if (i >= 0) players.set(i, player);
        else players.add(player);
        world.func_72838_d(player);
        return player;
    }

    /** Stand-in: the advancements of a player (by name). */
    public PlayerAdvancements getPlayerAdvancements(EntityPlayerMP player) {
        return playerAdvancements.computeIfAbsent(player.func_70005_c_(), k -> new PlayerAdvancements());
    }

    /** getAdvancementManager. */
    public AdvancementManager func_191949_aK() {
        return advancementManager;
    }

    /** addScheduledTask: runs at the start of the next tick. */
    public void func_152344_a(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    /** Stand-in: one server tick: queued tasks, ServerTickEvent START, each world (WorldTickEvent START, time, entities, tile entities, WorldTickEvent END), ServerTickEvent END. */
    public void tick() {
        List<Runnable> run;
        synchronized (tasks) {
            run = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Runnable r : run) r.run();
        tickCounter++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (WorldServer world : getWorlds()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
            world.func_72835_b();
            world.func_72939_s();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
