/*
 * Reads what the mod's creative tab lists, on the client side, and checks the listing against the
 * mod's item and recipe lists. It checks which items appear, the recipe scrolls with the tag each
 * one carries, and the tab's icon.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.recipes.ModRecipes;
import com.ixvevel.abyssmana.tab.AbyssManaTab;
import com.ixvevel.abyssmana.util.data.AllNBT;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The abyssmana creative tab. */
class CreativeTabTest {
    @BeforeAll
    static void load() {
        // The client side is needed because Host.start then also starts the client for the player.
        Host.start(Side.CLIENT);
    }

    @Test
    void tabListsTheModItemsAndOneScrollPerRecipe() {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        AbyssManaTab.TAB.func_78018_a(list);
        List<Item> listed = new ArrayList<>();
        List<ItemStack> scrolls = new ArrayList<>();
        for (ItemStack s : list) {
            listed.add(s.func_77973_b());
            if (s.func_77973_b() == ModItems.IIMIT_RECIPE) scrolls.add(s);
        }
        // Nothing outside ModItems.ITEM_LIST shows up in the tab.
        assertTrue(ModItems.ITEM_LIST.containsAll(listed));
        // Every mod item is listed except DEBUG, which must be absent.
        for (Item i : ModItems.ITEM_LIST) assertEquals(i != ModItems.DEBUG, listed.contains(i), i.getRegistryName().toString());

        // One untagged scroll comes first, then one scroll per recipe, so three recipes would give
        // four scrolls.
        assertEquals(ModRecipes.RECIPE_LIST.size() + 1, scrolls.size());
        assertFalse(scrolls.get(0).func_77942_o());
        // Scroll i + 1 carries the resource location of recipe i, so the order follows
        // RECIPE_LIST.
        for (int i = 0; i < ModRecipes.RECIPE_LIST.size(); i++)
            assertEquals(ModRecipes.RECIPE_LIST.get(i).resourceLocation.toString(), AllNBT.itemIimitRecipeData.get(scrolls.get(i + 1).func_77978_p()));

        assertSame(Item.func_150898_a(ModBlocks.BLOCK_CONTROL), AbyssManaTab.TAB.func_151244_d().func_77973_b());
    }
}
