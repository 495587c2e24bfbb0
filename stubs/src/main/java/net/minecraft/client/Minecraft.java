// Stand-in for the host (Minecraft 1.12.2 / Forge): the client (single player: it runs beside the server in one JVM), with its host driver.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;

public class Minecraft {
    private static Minecraft instance;

    public EntityPlayerSP field_71439_g;      // player
    public World field_71441_e;              // world
    public final FontRenderer field_71466_p = new FontRenderer();
    public final ParticleManager field_71452_i = new ParticleManager();
    public final Profiler field_71424_I = new Profiler();
    public int field_71443_c = 854;          // display width
    public int field_71440_d = 480;          // display height
    private final RenderItem renderItem = new RenderItem();
    private final TextureManager textureManager = new TextureManager();
    private Entity renderViewEntity;
    private final List<Runnable> tasks = new ArrayList<>();

    private Minecraft() {
    }

    /** getMinecraft: null when no client runs (a dedicated server). */
    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Stand-in helper: makes the client (the Loader does, for the CLIENT side). */
    public static synchronized Minecraft create() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** getRenderItem */
    public RenderItem func_175599_af() {
        return renderItem;
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** getRenderViewEntity */
    public Entity func_175606_aa() {
        return renderViewEntity;
    }

    /**
     * Stand-in helper: joins the server's dimension: makes the client world and the client player,
     * placed where its server counterpart (made with server.addPlayer) stands, if there is one.
     */
    public EntityPlayerSP startClient(MinecraftServer server, String playerName, int dim) {
        World world = new World(server, dim, true);
        EntityPlayerSP player = new EntityPlayerSP(world, playerName);
        for (EntityPlayerMP p : server.getPlayers())
            if (p.func_70005_c_().equals(playerName)) player.func_70012_b(p.field_70165_t, p.field_70163_u, p.field_70161_v, p.field_70177_z, p.field_70125_A);
        world.func_72838_d(player);
        field_71452_i.clear();
        field_71441_e = world;
        field_71439_g = player;
        renderViewEntity = player;
        return player;
    }

    /** Stand-in helper: the key goes down once; then InputEvent.KeyInputEvent is posted. */
    public void pressKey(KeyBinding key) {
        key.press();
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }

    /** addScheduledTask: runs on the client's thread at the start of its next tick. */
    public void func_152344_a(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    /** Stand-in helper: one client tick: the queued tasks run, then the particles are updated. */
    public void runTick() {
        List<Runnable> run;
        synchronized (tasks) {
            run = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Runnable r : run) r.run();
        field_71424_I.func_76320_a("particles");
        field_71452_i.update();
        field_71424_I.func_76319_b();
    }

    /** Stand-in helper: the world pass: particles rendered, then RenderWorldLastEvent. */
    public void renderWorld(float partialTicks) {
        field_71424_I.func_76320_a("particles");
        field_71452_i.render(renderViewEntity, partialTicks);
        field_71424_I.func_76318_c("forge_render_last");
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
        field_71424_I.func_76319_b();
    }

    /** Stand-in helper: the overlay pass (a new frame: the drawn strings and stacks are cleared): Pre(ALL), then Post(ALL) unless canceled. */
    public void renderOverlay(float partialTicks) {
        field_71466_p.clear();
        renderItem.clear();
        if (field_71439_g == null) return;
        RenderGameOverlayEvent parent = new RenderGameOverlayEvent(partialTicks, new ScaledResolution(this));
        if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, RenderGameOverlayEvent.ElementType.ALL))) return;
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, RenderGameOverlayEvent.ElementType.ALL));
    }
}
