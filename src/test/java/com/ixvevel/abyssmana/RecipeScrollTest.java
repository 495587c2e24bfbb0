/*
 * Checks the recipe scroll item and the crafting it gates on a server host. scroll builds a blank
 * scroll or one whose tag names an abyssmana recipe, heatGrid lays out the heat crystal pattern,
 * and tooltip collects the lines the scroll item reports. The tests cover four cases: revealing a
 * blank or unknown scroll by right-click, crafting only while some player of the world carries the
 * matching scroll, a scroll in a chest bound to the owner's controller, and the book recipe being
 * absent.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.recipes.ModRecipes;
import com.ixvevel.abyssmana.util.data.AllNBT;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The recipe scroll, and the mod's recipes that need one. Crafting looks at every player of a world, so each crafting test has its own world. */
class RecipeScrollTest {
    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
    }

    static ItemStack scroll(String recipe) {
        ItemStack s = new ItemStack(ModItems.IIMIT_RECIPE);
        // A null recipe leaves the stack without any tag, which is the blank scroll here.
        // Otherwise a fresh tag stores the id with the namespace prefixed, so "control" becomes
        // "abyssmana:control".
        if (recipe != null) {
            s.func_77982_d(new NBTTagCompound());
            AllNBT.itemIimitRecipeData.set(s.func_77978_p(), "abyssmana:" + recipe);
        }
        return s;
    }

    /** The grid of the heat crystal recipe: crystal ore around a big crystal ore. */
    static InventoryCrafting heatGrid() {
        InventoryCrafting g = new InventoryCrafting(3, 3);
        // In the row-major 3×3 grid, slots 1, 3, 5 and 7 are the edge middles and slot 4 is the
        // centre, giving a plus shape of crystal ore around one big crystal ore.
        for (int i : new int[]{1, 3, 5, 7}) g.func_70299_a(i, new ItemStack(ModBlocks.getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK)));
        g.func_70299_a(4, new ItemStack(ModBlocks.getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK)));
        return g;
    }

    static List<String> tooltip(ItemStack s) {
        List<String> lines = new ArrayList<>();
        ModItems.IIMIT_RECIPE.func_77624_a(s, Host.world, lines, ITooltipFlag.TooltipFlags.NORMAL);
        return lines;
    }

    @Test
    void rightClickingABlankScrollRevealsARecipeForGood() {
        EntityPlayerMP p = Host.server.addPlayer("Reader", Host.world, 0.5, 64, 0.5);
        ItemStack s = scroll(null);
        p.func_184611_a(EnumHand.MAIN_HAND, s);
        assertFalse(s.func_77962_s());
        // A blank scroll's first tooltip line is a fixed prompt rather than a recipe name.
        assertEquals("当前配方未被发觉，请右键探秘……", tooltip(s).get(0));
        p.rightClickItem(EnumHand.MAIN_HAND);
        // After one right-click, the held stack's tag must name a recipe present in
        // IIMIT_RECIPE_HASH_MAP, and the first tooltip line switches to that recipe's CN name.
        String id = AllNBT.itemIimitRecipeData.get(p.func_184614_ca().func_77978_p());
        assertNotNull(ModRecipes.IIMIT_RECIPE_HASH_MAP.get(id), id);
        assertEquals(ModRecipes.IIMIT_RECIPE_HASH_MAP.get(id).getCNName(), tooltip(p.func_184614_ca()).get(0));
        assertTrue(p.func_184614_ca().func_77962_s());
        for (int i = 0; i < 20; i++) p.rightClickItem(EnumHand.MAIN_HAND);
        // Twenty more right-clicks must leave the same id, so a revealed scroll is never rolled
        // again.
        assertEquals(id, AllNBT.itemIimitRecipeData.get(p.func_184614_ca().func_77978_p()));
        // a scroll naming no known recipe counts as blank and is revealed on use
        p.func_184611_a(EnumHand.MAIN_HAND, scroll("nosuchrecipe"));
        assertFalse(p.func_184614_ca().func_77962_s());
        p.rightClickItem(EnumHand.MAIN_HAND);
        assertTrue(p.func_184614_ca().func_77962_s());
    }

    @Test
    void aModRecipeCraftsOnlyWithItsScrollCarried() {
        WorldServer w = Host.server.createWorld(11);
        EntityPlayerMP p = Host.server.addPlayer("Crafter", w, 0.5, 64, 0.5);
        // With no scroll carried, the result passes func_190926_b. Carrying a blank scroll and a
        // scroll for a different recipe ("control") still does not unlock this one.
        assertTrue(p.craft(heatGrid()).func_190926_b());
        p.func_191521_c(scroll(null));
        p.func_191521_c(scroll("control"));
        assertTrue(p.craft(heatGrid()).func_190926_b());
        // another player of the same world carrying the scroll is enough
        EntityPlayerMP other = Host.server.addPlayer("Helper", w, 5.5, 64, 0.5);
        other.func_191521_c(scroll("heattogeneratemana"));
        InventoryCrafting grid = heatGrid();
        ItemStack out = p.craft(grid);
        assertSame(ModBlocks.getItemForBlock(ModBlocks.HEAT_TO_GENERATE_MANA), out.func_77973_b());
        // The centre slot, which held the big crystal ore, is used up by the successful craft.
        assertTrue(grid.func_70301_a(4).func_190926_b());
    }


    @Test
    void aScrollInAContainerOfTheOwnersNetworkCounts() {
        WorldServer w = Host.server.createWorld(12);
        EntityPlayerMP p = Host.server.addPlayer("Owner", w, 0.5, 64, 0.5);
        BlockPos control = new BlockPos(0, 64, 0), chestPos = new BlockPos(2, 64, 0);
        TileEntity controller = Host.place(p, ModBlocks.BLOCK_CONTROL, control);
        w.func_175656_a(chestPos, Blocks.field_150348_b.func_176223_P());
        Host.Chest chest = new Host.Chest(1);
        w.func_175690_a(chestPos, chest);
        chest.inventory.setStackInSlot(0, scroll("heattogeneratemana"));
        Host.tick(1);
        // The chest is not yet bound, so its scroll does not count and the craft fails. Once
        // Host.bind links the chest, the controller lists it and the same grid yields the heat
        // block.
        assertTrue(p.craft(heatGrid()).func_190926_b());
        Host.bind(p, control, chestPos);
        assertTrue(Host.control(controller).getAllTileEntity().contains(chest));
        assertSame(ModBlocks.getItemForBlock(ModBlocks.HEAT_TO_GENERATE_MANA), p.craft(heatGrid()).func_77973_b());
    }

    @Test
    void withoutTheGuideBookItemNoBookRecipeIsBuilt() {
        assertNull(ModRecipes.BOOK);
        assertNull(ForgeRegistries.RECIPES.getValue(new ResourceLocation("abyssmana", "book")));
    }
}
