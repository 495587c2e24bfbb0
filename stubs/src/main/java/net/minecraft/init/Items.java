// Stand-in for the host (Minecraft 1.12.2 / Forge): the vanilla items the mod reads, and the items of the vanilla blocks, registered as minecraft:<name>.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = reg("air", new Item());
    public static final Item field_151044_h = reg("coal", new Item());
    public static final Item field_151045_i = reg("diamond", new Item());
    public static final Item field_151166_bC = reg("emerald", new Item());
    public static final Item field_151055_y = reg("stick", new Item());
    /**
     * Each item here is a plain Item with at most a stack limit set, unlike the game, where the
     * tools, buckets, skull and others are their own subclasses with durability and use behaviour.
     */
    public static final Item field_151046_w = reg("diamond_pickaxe", new Item().func_77625_d(1));
    public static final Item field_151056_x = reg("diamond_axe", new Item().func_77625_d(1));
    public static final Item field_151061_bv = reg("ender_eye", new Item());
    public static final Item field_151122_aG = reg("book", new Item());
    public static final Item field_151123_aH = reg("slime_ball", new Item());
    public static final Item field_151131_as = reg("water_bucket", new Item().func_77625_d(1));
    public static final Item field_151129_at = reg("lava_bucket", new Item().func_77625_d(1));
    public static final Item field_151144_bL = reg("skull", new Item());
    public static final Item field_151153_ao = reg("golden_apple", new Item());
    public static final Item field_151156_bN = reg("nether_star", new Item());
    public static final Item field_190930_cZ = reg("shulker_shell", new Item());

    static {
        for (Block block : Blocks.ALL) {
            if (block != Blocks.field_150350_a) reg(block.getRegistryName().func_110623_a(), new ItemBlock(block));
        }
    }

    private static Item reg(String name, Item item) {
        item.func_77655_b(name).setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
