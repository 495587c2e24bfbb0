// Stand-in for the host (Minecraft 1.12.2 / Forge): the vanilla blocks the mod and the ore dictionary read, registered as minecraft:<name>.
package net.minecraft.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Builds and registers each block at class load with only a material and a translation key, unlike
 * the game, whose blocks have their own classes, hardness and sounds; ALL keeps them in order.
 */
public class Blocks {
    static final List<Block> ALL = new ArrayList<>();

    public static final Block field_150350_a = reg("air", Material.field_151579_a);
    public static final Block field_150348_b = reg("stone", Material.field_151576_e);
    public static final Block field_150347_e = reg("cobblestone", Material.field_151576_e);
    public static final Block field_150364_r = reg("log", Material.field_151575_d);
    public static final Block field_150363_s = reg("log2", Material.field_151575_d);
    public static final Block field_150352_o = reg("gold_ore", Material.field_151576_e);
    public static final Block field_150366_p = reg("iron_ore", Material.field_151576_e);
    public static final Block field_150365_q = reg("coal_ore", Material.field_151576_e);
    public static final Block field_150369_x = reg("lapis_ore", Material.field_151576_e);
    public static final Block field_150482_ag = reg("diamond_ore", Material.field_151576_e);
    public static final Block field_150450_ax = reg("redstone_ore", Material.field_151576_e);
    public static final Block field_150412_bA = reg("emerald_ore", Material.field_151576_e);
    public static final Block field_150449_bY = reg("quartz_ore", Material.field_151576_e);
    public static final Block field_150340_R = reg("gold_block", Material.field_151573_f);
    public static final Block field_150339_S = reg("iron_block", Material.field_151573_f);
    public static final Block field_150484_ah = reg("diamond_block", Material.field_151573_f);

    private static Block reg(String name, Material material) {
        Block block = new Block(material).func_149663_c(name);
        block.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.BLOCKS.register(block);
        ALL.add(block);
        return block;
    }
}
