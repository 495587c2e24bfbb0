// Stand-in for the host (Minecraft 1.12.2 / Forge): a creative tab listing the items set to it.
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public abstract class CreativeTabs {
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];

    private final int index;
    private final String tabLabel;
    private ItemStack iconItemStack = ItemStack.field_190927_a;

    public CreativeTabs(String label) {
        this.index = field_78032_a.length;
        this.tabLabel = label;
        field_78032_a = Arrays.copyOf(field_78032_a, index + 1);
        field_78032_a[index] = this;
    }

    /** getTabIconItem: the icon stack, made by the subclass. */
    public abstract ItemStack func_78016_d();

    /** getIconItemStack: made once and kept. */
    public ItemStack func_151244_d() {
        if (iconItemStack.func_190926_b()) iconItemStack = func_78016_d();
        return iconItemStack;
    }

    /** displayAllRelevantItems: every registered item adds its stacks for this tab. */
    public void func_78018_a(NonNullList<ItemStack> list) {
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) item.func_150895_a(this, list);
    }
}
