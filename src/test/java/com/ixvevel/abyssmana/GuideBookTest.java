/*
 * Checks that the mod builds and registers its book recipe when an item named patchouli:guide_book
 * is already registered. Crafting that recipe must give that item, tagged with the abyssmana book
 * id.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.recipes.ModRecipes;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The guide book: another mod's item patchouli:guide_book exists before the mod loads. */
class GuideBookTest {
    static final Item GUIDE_BOOK = new Item().setRegistryName("patchouli", "guide_book");

    @BeforeAll
    static void load() {
        // Registered before Host.start, so the item already exists while the mod loads.
        ForgeRegistries.ITEMS.register(GUIDE_BOOK);
        Host.start(Side.SERVER);
    }

    @Test
    void theBookRecipeIsBuiltWhenTheGuideBookItemExists() {
        // The registered recipe under abyssmana:book is the same object as ModRecipes.BOOK.
        assertSame(ModRecipes.BOOK, ForgeRegistries.RECIPES.getValue(new ResourceLocation("abyssmana", "book")));
        InventoryCrafting grid = new InventoryCrafting(3, 3);
        // Crystal ore goes in slot 0 and a vanilla item in slot 1; the rest of the 3 x 3 grid
        // stays empty.
        grid.func_70299_a(0, new ItemStack(ModBlocks.getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK)));
        grid.func_70299_a(1, new ItemStack(Items.field_151122_aG));
        ItemStack book = Host.player.craft(grid);
        assertSame(GUIDE_BOOK, book.func_77973_b());
        // The crafted stack's tag names the abyssmana book under the patchouli:book key.
        assertEquals("abyssmana:abyssbook", book.func_77978_p().func_74779_i("patchouli:book"));
    }
}
