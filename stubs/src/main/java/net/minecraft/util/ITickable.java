// Stand-in for the host (Minecraft 1.12.2 / Forge): a tile entity updated once per world tick.
package net.minecraft.util;

public interface ITickable {
    void func_73660_a();
}
