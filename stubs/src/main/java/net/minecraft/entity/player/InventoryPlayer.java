// Stand-in for the host (Minecraft 1.12.2 / Forge): a player's 36 main slots (0-8 the hotbar), 4 armour slots and off hand.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Holds the main, armour and off-hand lists; items are added to the main list only.
 */
public class InventoryPlayer {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;
    public final EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    /** getCurrentItem (the selected hotbar slot). */
    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    /** addItemStackToInventory: merges into like stacks, then the first empty slot; false if some is left. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        // Unlike the game, the selected slot and off hand are not tried first, and a leftover
        // stack goes into one empty slot whole, even past its max stack size.
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            ItemStack s = field_70462_a.get(i);
            if (!s.func_190926_b() && s.func_77969_a(stack) && ItemStack.func_77970_a(s, stack)) {
                int move = Math.min(stack.func_190916_E(), s.func_77976_d() - s.func_190916_E());
                if (move > 0) {
                    s.func_190917_f(move);
                    stack.func_190918_g(move);
                }
            }
        }
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
            }
        }
        return stack.func_190926_b();
    }

    /** decrementAnimations: every carried stack gets its per-tick update. */
    public void func_70429_k() {
        for (int i = 0; i < field_70462_a.size(); i++) {
            ItemStack s = field_70462_a.get(i);
            if (!s.func_190926_b()) s.func_77945_a(field_70458_d.field_70170_p, field_70458_d, i, i == field_70461_c);
        }
        for (ItemStack s : field_70460_b) if (!s.func_190926_b()) s.func_77945_a(field_70458_d.field_70170_p, field_70458_d, 0, false);
        for (ItemStack s : field_184439_c) if (!s.func_190926_b()) s.func_77945_a(field_70458_d.field_70170_p, field_70458_d, 0, false);
    }
}
