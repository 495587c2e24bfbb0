// Stand-in for the host (Minecraft 1.12.2 / Forge): the start program; loads the mod as Forge would and runs a world for some ticks.
package net.minecraftforge.fml;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.fml.relauncher.Side;

/** Usage: StandInLauncher [client|server]. The client side is single player: client and server in one JVM. */
public class StandInLauncher {
    static final String MOD_CLASS = "com.ixvevel.abyssmana.AbyssMana";
    static final int TICKS = 40;

    public static void main(String[] args) throws ClassNotFoundException {
        Side side = args.length > 0 && args[0].equalsIgnoreCase("server") ? Side.SERVER : Side.CLIENT;
        Class<?> modClass = Class.forName(MOD_CLASS);
        Mod mod = modClass.getAnnotation(Mod.class);
        Loader.load(modClass, side);

        MinecraftServer server = new MinecraftServer();
        World overworld = server.createWorld(0);
        Minecraft mc = Minecraft.func_71410_x();
        if (side.isClient()) {
            server.addPlayer("Player", overworld, 0.5, 64.0, 0.5);
            mc.startClient(server, "Player", 0);
        }
        for (int i = 0; i < TICKS; i++) {
            server.tick();
            if (side.isClient()) {
                mc.runTick();
                mc.renderWorld(1.0F);
                mc.renderOverlay(1.0F);
            }
        }

        System.out.println("Loaded mod " + mod.modid() + " (" + mod.name() + " " + mod.version() + ") on the " + side + " side");
        System.out.println("Registered by " + mod.modid() + ": " + count(ForgeRegistries.BLOCKS, mod.modid()) + " blocks, "
                + count(ForgeRegistries.ITEMS, mod.modid()) + " items, " + count(ForgeRegistries.SOUND_EVENTS, mod.modid()) + " sounds, "
                + count(ForgeRegistries.RECIPES, mod.modid()) + " recipes");
        System.out.println("Ran " + TICKS + " server ticks" + (side.isClient() ? " with the client (" + mc.field_71439_g.func_70005_c_()
                + ", " + mc.field_71452_i.getParticles().size() + " live particles)" : ""));
    }

    private static <V extends IForgeRegistryEntry<V>> int count(IForgeRegistry<V> registry, String modid) {
        int n = 0;
        for (V v : registry.getValuesCollection())
            if (modid.equals(registry.getKey(v).func_110624_b())) n++;
        return n;
    }
}
