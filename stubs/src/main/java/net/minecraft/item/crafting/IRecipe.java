// Stand-in for the host (Minecraft 1.12.2 / Forge): a crafting recipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
    /** matches. */
    boolean func_77569_a(InventoryCrafting inv, World world);

    /** getCraftingResult. */
    ItemStack func_77572_b(InventoryCrafting inv);

    /** canFit. */
    boolean func_194133_a(int width, int height);

    /** getRecipeOutput. */
    ItemStack func_77571_b();

    /** getGroup. */
    default String func_193358_e() {
        return "";
    }
}
