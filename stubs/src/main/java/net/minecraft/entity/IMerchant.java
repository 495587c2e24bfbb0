// Stand-in for the host (Minecraft 1.12.2 / Forge): something that trades (a villager).
package net.minecraft.entity;

public interface IMerchant {
}
