/*
 * A shaped ore recipe that matches only when the grid matches and some player in the world has an
 * IIMIT_RECIPE item whose tag names this recipe. The item may sit in that player's own inventory
 * or in the item handler of any transfer bound to the player's control. Each instance registers
 * itself in ModRecipes' list and in a map keyed by its group string; that map turns the name
 * stored on the item back into a recipe. Every player is searched, so one player's item enables
 * the recipe for the whole world.
 */
package com.ixvevel.abyssmana.recipes;

import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;
import com.ixvevel.abyssmana.util.capability.transfer.ITransfer;
import com.ixvevel.abyssmana.util.data.AllNBT;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class IimitRecipe extends ShapedOreRecipe
{
	public IimitRecipe(ResourceLocation group, String cnName, @Nonnull ItemStack result, Object... recipe)
	{
		super(group, result, recipe);
		cnname = cnName;
		resourceLocation = group;
		ModRecipes.RECIPE_LIST.add(this);
		// Keyed by group.toString(): if two recipes share a group, the later one replaces the
		// earlier one in lookups, and the earlier recipe can then never be found.
		ModRecipes.IIMIT_RECIPE_HASH_MAP.put(group.toString(), this);
	}

	public final String cnname;

	@Override
	public boolean func_77569_a(@Nonnull InventoryCrafting inv, @Nonnull World world) {
		// The grid result is kept and only combined at the end, so the player search runs even
		// when the grid does not match.
		boolean canCraft = super.func_77569_a(inv, world);
		boolean found = false;
		if(world == null) {
			return false;
		}
		// There is no early exit once found is set; every player and every slot is still scanned.
		for(EntityPlayer player : world.field_73010_i) {
			IItemHandler iItemHandler = player.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
			for(int i = 0; i < iItemHandler.getSlots(); i++) {
				ItemStack itemStack = iItemHandler.getStackInSlot(i);
				// Only IIMIT_RECIPE stacks that carry a tag are read; the recipe name comes from
				// that tag through AllNBT.itemIimitRecipeData.
				if(itemStack.func_77973_b() == ModItems.IIMIT_RECIPE && itemStack.func_77942_o()) {
					IimitRecipe iimitRecipe = ModRecipes.IIMIT_RECIPE_HASH_MAP.get(AllNBT.itemIimitRecipeData.get(itemStack.func_77978_p()));
					// Identity comparison: the item matches only the instance registered under its
					// name, not another recipe with the same shape.
					if(iimitRecipe == this) {
						found = true;
					}
				}
			}
			// Players without the mana capability, or without a bound control, skip the transfer
			// search and count only through their own inventory.
			IPlayerMana iPlayerMana = player.getCapability(AllCapability.I_PLAYER_MANA, null);
			if(iPlayerMana != null) {
				IControl iControl = iPlayerMana.getBindControl();
				if(iControl != null) {
					for(ITransfer iTransfer : iControl.getAllITransfer()) {
						// Transfers with no item handler are skipped; all the others are scanned
						// slot by slot, like the player inventory.
						if(iTransfer.getIItemHandler() != null) {
							IItemHandler transferHandler = iTransfer.getIItemHandler();
							for(int i = 0; i < transferHandler.getSlots(); i++) {
								ItemStack itemStack = transferHandler.getStackInSlot(i);
								if(itemStack.func_77973_b() == ModItems.IIMIT_RECIPE && itemStack.func_77942_o()) {
									IimitRecipe iimitRecipe = ModRecipes.IIMIT_RECIPE_HASH_MAP.get(AllNBT.itemIimitRecipeData.get(itemStack.func_77978_p()));
									if(iimitRecipe == this) {
										found = true;
									}
								}
							}
						}
					}
				}
			}
		}
		return canCraft && found;
	}

	public final ResourceLocation resourceLocation;

	public String getCNName() {
		return this.cnname;
	}
}
