/*
 * Checks the mod's crystal villager profession. It looks the profession up by id and expects one
 * career named crystal, with four level-1 trades and none at level 2. It then runs every level-1
 * trade 50 times with a seeded Random and checks the items, price range and sold count of every
 * recipe produced.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.item.ModItems;

import java.util.Random;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The crystal profession, its career "crystal" and the four level-1 trades. */
class VillagerTradeTest {
    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
    }

    @Test
    void crystalCareerHasItsFourFirstLevelTrades() {
        VillagerRegistry.VillagerProfession p = ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("abyssmana", "crystal_profession"));
        assertEquals(1, p.getCareers().size());
        VillagerRegistry.VillagerCareer c = p.getCareer(0);
        assertEquals("crystal", c.getName());
        assertEquals(4, c.getTrades(1).size());
        assertTrue(c.getTrades(2).isEmpty());
        MerchantRecipeList list = new MerchantRecipeList();
        // A fixed seed gives the same prices on every run.
        Random rand = new Random(7);
        for (int round = 0; round < 50; round++)
            for (EntityVillager.ITradeList t : c.getTrades(1)) t.func_190888_a(null, list, rand);
        Item ore = ModBlocks.getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK), big = ModBlocks.getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK);
        for (int i = 0; i < list.size(); i += 4) {
            // First trade: 6 to 18 of the first item for one crystal ore.
            check(list.get(i), Items.field_151166_bC, 6, 18, null, ore);
            check(list.get(i + 1), Items.field_151166_bC, 8, 24, null, ModItems.IIMIT_RECIPE);
            // A fixed price of 64 ore plus a second item buys one enrichment crystal ore block;
            // the big-ore trade below works the same way.
            check(list.get(i + 2), ore, 64, 64, Items.field_151166_bC, ModBlocks.getItemForBlock(ModBlocks.EnrichmentCrystalOreBlock));
            check(list.get(i + 3), big, 64, 64, Items.field_151166_bC, ModBlocks.getItemForBlock(ModBlocks.EnrichmentBigCrystalOreBlock));
        }
    }

    /**
     * A null buy2 skips the check on the second bought item; every trade must sell exactly one
     * item.
     */
    private static void check(MerchantRecipe r, Item buy, int min, int max, Item buy2, Item sell) {
        assertSame(buy, r.func_77394_a().func_77973_b());
        int n = r.func_77394_a().func_190916_E();
        assertTrue(n >= min && n <= max, "price " + n);
        if (buy2 != null) assertSame(buy2, r.func_77396_b().func_77973_b());
        assertSame(sell, r.func_77397_d().func_77973_b());
        assertEquals(1, r.func_77397_d().func_190916_E());
    }
}
