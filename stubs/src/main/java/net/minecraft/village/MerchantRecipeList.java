// Stand-in for the host (Minecraft 1.12.2 / Forge): a villager's trades.
package net.minecraft.village;

import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList<MerchantRecipe> {
}
