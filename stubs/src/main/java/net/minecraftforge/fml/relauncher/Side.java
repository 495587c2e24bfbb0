// Stand-in for the host (Minecraft 1.12.2 / Forge): the logical side a game runs as.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
