// Stand-in for the host (Minecraft 1.12.2 / Forge): ore names <-> item stacks, with the vanilla entries the mod reads.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Bootstrap;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class OreDictionary {
    public static final int WILDCARD_VALUE = 32767;
    private static final Map<String, NonNullList<ItemStack>> ORES = new LinkedHashMap<>();

    static {
        // Forge registers many more vanilla names, such as planks, sticks, stone and dyes; this
        // stub fills in only these.
        Bootstrap.func_151354_b();
        registerOre("logWood", new ItemStack(Blocks.field_150364_r, 1, WILDCARD_VALUE));
        registerOre("logWood", new ItemStack(Blocks.field_150363_s, 1, WILDCARD_VALUE));
        registerOre("oreGold", Blocks.field_150352_o);
        registerOre("oreIron", Blocks.field_150366_p);
        registerOre("oreLapis", Blocks.field_150369_x);
        registerOre("oreDiamond", Blocks.field_150482_ag);
        registerOre("oreRedstone", Blocks.field_150450_ax);
        registerOre("oreEmerald", Blocks.field_150412_bA);
        registerOre("oreQuartz", Blocks.field_150449_bY);
        registerOre("oreCoal", Blocks.field_150365_q);
        registerOre("blockGold", Blocks.field_150340_R);
        registerOre("blockIron", Blocks.field_150339_S);
        registerOre("blockDiamond", Blocks.field_150484_ah);
        registerOre("netherStar", Items.field_151156_bN);
    }

    public static void registerOre(String name, Item ore) {
        registerOre(name, new ItemStack(ore));
    }

    public static void registerOre(String name, Block ore) {
        registerOre(name, new ItemStack(ore));
    }

    public static void registerOre(String name, ItemStack ore) {
        if (name == null || name.isEmpty() || ore.func_190926_b()) return;
        ORES.computeIfAbsent(name, k -> NonNullList.func_191196_a()).add(ore.func_77946_l());
    }

    /** The stacks under the name (a live list; empty if the name is unknown). */
    public static NonNullList<ItemStack> getOres(String name) {
        // Forge registers an unknown name and returns an unmodifiable view; this stub returns the
        // live list, or a new empty list for an unknown name without registering it.
        NonNullList<ItemStack> list = ORES.get(name);
        return list == null ? NonNullList.func_191196_a() : list;
    }

    public static NonNullList<ItemStack> getOres(String name, boolean alwaysCreateEntry) {
        return alwaysCreateEntry ? ORES.computeIfAbsent(name, k -> NonNullList.func_191196_a()) : getOres(name);
    }

    public static String[] getOreNames() {
        return ORES.keySet().toArray(new String[0]);
    }

    /** Same item, and same damage unless the target's damage is the wildcard (strict: exact damage). */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (input.func_190926_b() || target.func_190926_b()) return input.func_190926_b() && target.func_190926_b();
        return target.func_77973_b() == input.func_77973_b()
                && ((target.func_77952_i() == WILDCARD_VALUE && !strict) || target.func_77952_i() == input.func_77952_i());
    }
}
