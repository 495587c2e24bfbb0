// Stand-in for the host (Minecraft 1.12.2 / Forge): one trade: what the villager is given and what it gives.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe {
    private final ItemStack itemToBuy;
    private final ItemStack secondItemToBuy;
    private final ItemStack itemToSell;

    public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell) {
        this.itemToBuy = buy1;
        this.secondItemToBuy = buy2;
        this.itemToSell = sell;
    }

    public MerchantRecipe(ItemStack buy, ItemStack sell) {
        this(buy, ItemStack.field_190927_a, sell);
    }

    public ItemStack func_77394_a() { return itemToBuy; }
    public ItemStack func_77396_b() { return secondItemToBuy; }
    public ItemStack func_77397_d() { return itemToSell; }
}
