// Stand-in for the host (Minecraft 1.12.2 / Forge): a crafting grid of width x height slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryCrafting {
    private final NonNullList<ItemStack> stackList;
    private final int inventoryWidth;
    private final int inventoryHeight;

    public InventoryCrafting(int width, int height) {
        this.stackList = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
        this.inventoryWidth = width;
        this.inventoryHeight = height;
    }

    public int func_70302_i_() {
        return stackList.size();
    }

    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < stackList.size() ? stackList.get(index) : ItemStack.field_190927_a;
    }

    /** getStackInRowAndColumn: column x, row y. */
    public ItemStack func_70463_b(int x, int y) {
        return x >= 0 && x < inventoryWidth && y >= 0 && y < inventoryHeight ? func_70301_a(x + y * inventoryWidth) : ItemStack.field_190927_a;
    }

    /**
     * Only stores the stack, unlike the game's crafting grid, which also tells its container that
     * the matrix changed; that call is what refreshes the crafting result slot.
     */
    public void func_70299_a(int index, ItemStack stack) {
        stackList.set(index, stack);
    }

    /** decrStackSize. */
    public ItemStack func_70298_a(int index, int count) {
        ItemStack s = func_70301_a(index);
        return s.func_190926_b() || count <= 0 ? ItemStack.field_190927_a : s.func_77979_a(count);
    }

    public int func_174922_i() {
        return inventoryWidth;
    }

    public int func_174923_h() {
        return inventoryHeight;
    }
}
