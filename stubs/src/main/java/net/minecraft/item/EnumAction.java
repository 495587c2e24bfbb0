// Stand-in for the host (Minecraft 1.12.2 / Forge): the animation of using an item.
package net.minecraft.item;

public enum EnumAction {
    NONE, EAT, DRINK, BLOCK, BOW
}
