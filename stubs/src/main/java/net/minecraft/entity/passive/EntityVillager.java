// Stand-in for the host (Minecraft 1.12.2 / Forge): the villager's trade makers (the villager entity itself is not needed).
package net.minecraft.entity.passive;

import java.util.Random;

import net.minecraft.entity.IMerchant;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

/**
 * Holds trade makers that add emerald trades to a merchant's recipe list, drawing counts from a
 * PriceInfo range with the given Random; unlike the game, this class is not an entity.
 */
public class EntityVillager {
    /** Adds a trade to a villager's list. */
    public interface ITradeList {
        void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random);
    }

    /** A price range, min..max inclusive. */
    public static class PriceInfo {
        private final int min, max;

        public PriceInfo(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public int func_179412_a(Random rand) {
            return min >= max ? min : min + rand.nextInt(max - min + 1);
        }
    }

    /** Sells one of the stack for emeralds (the price in emeralds). */
    public static class ListItemForEmeralds implements ITradeList {
        public final ItemStack field_179403_a;
        public final PriceInfo field_179402_b;

        public ListItemForEmeralds(ItemStack stack, PriceInfo price) {
            this.field_179403_a = stack;
            this.field_179402_b = price;
        }

        public ListItemForEmeralds(Item item, PriceInfo price) {
            this(new ItemStack(item), price);
        }

        @Override
        public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
            // Unlike the game, a negative price is not turned into one emerald for that many
            // items; it is used as the emerald count as it stands.
            int price = field_179402_b == null ? 1 : field_179402_b.func_179412_a(random);
            ItemStack sell = field_179403_a.func_77946_l();
            sell.func_190920_e(1);
            recipeList.add(new MerchantRecipe(new ItemStack(Items.field_151166_bC, price), sell));
        }
    }

    /** Takes items of one kind plus an emerald for items of another kind. */
    public static class ItemAndEmeraldToItem implements ITradeList {
        public final ItemStack field_179411_a;
        public final PriceInfo field_179409_b;
        public final ItemStack field_179410_c;
        public final PriceInfo field_179408_d;

        public ItemAndEmeraldToItem(Item buy, PriceInfo buyPrice, Item sell, PriceInfo sellPrice) {
            this.field_179411_a = new ItemStack(buy);
            this.field_179409_b = buyPrice;
            this.field_179410_c = new ItemStack(sell);
            this.field_179408_d = sellPrice;
        }

        @Override
        public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
            ItemStack buy = field_179411_a.func_77946_l();
            buy.func_190920_e(field_179409_b.func_179412_a(random));
            ItemStack sell = field_179410_c.func_77946_l();
            sell.func_190920_e(field_179408_d.func_179412_a(random));
            recipeList.add(new MerchantRecipe(buy, new ItemStack(Items.field_151166_bC), sell));
        }
    }
}
