// Stand-in for the host (Minecraft 1.12.2 / Forge): the Initialization lifecycle event given to @Mod.EventHandler methods.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
