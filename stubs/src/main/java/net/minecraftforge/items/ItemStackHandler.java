// Stand-in for the host (Minecraft 1.12.2 / Forge): an item handler over a list of stacks.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.util.INBTSerializable;

public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<NBTTagCompound> {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler() {
        this(1);
    }

    public ItemStackHandler(int size) {
        stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    public ItemStackHandler(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        // Forge first checks the slot and throws a RuntimeException naming the valid range; here
        // only the list's own bounds check throws.
        return stacks.get(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        ItemStack existing = stacks.get(slot);
        int limit = Math.min(getSlotLimit(slot), stack.func_77976_d());
        if (!existing.func_190926_b()) {
            // Forge also requires the two stacks' capabilities to be compatible; this stub
            // compares only item, damage and tag.
            if (!existing.func_77969_a(stack) || !ItemStack.func_77970_a(existing, stack)) return stack;
            limit -= existing.func_190916_E();
        }
        if (limit <= 0) return stack;
        boolean all = stack.func_190916_E() <= limit;
        if (!simulate) {
            if (existing.func_190926_b()) {
                ItemStack put = stack.func_77946_l();
                put.func_190920_e(all ? stack.func_190916_E() : limit);
                stacks.set(slot, put);
            } else existing.func_190917_f(all ? stack.func_190916_E() : limit);
            onContentsChanged(slot);
        }
        if (all) return ItemStack.field_190927_a;
        ItemStack rest = stack.func_77946_l();
        rest.func_190920_e(stack.func_190916_E() - limit);
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.func_190926_b()) return ItemStack.field_190927_a;
        int take = Math.min(amount, existing.func_77976_d());
        if (existing.func_190916_E() <= take) {
            if (simulate) return existing.func_77946_l();
            stacks.set(slot, ItemStack.field_190927_a);
            onContentsChanged(slot);
            return existing;
        }
        ItemStack out = existing.func_77946_l();
        out.func_190920_e(take);
        if (!simulate) {
            existing.func_190918_g(take);
            onContentsChanged(slot);
        }
        return out;
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    protected void onContentsChanged(int slot) {
    }

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).func_190926_b()) continue;
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("Slot", i);
            stacks.get(i).func_77955_b(tag);
            list.func_74742_a(tag);
        }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74782_a("Items", list);
        nbt.func_74768_a("Size", stacks.size());
        return nbt;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        // Forge ends this by calling an overridable onLoad hook; this stub has no such hook.
        if (nbt.func_150297_b("Size", 3)) stacks = NonNullList.func_191197_a(nbt.func_74762_e("Size"), ItemStack.field_190927_a);
        NBTTagList list = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74762_e("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, new ItemStack(tag));
        }
    }
}
