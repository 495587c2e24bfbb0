/*
 * Predicate that decides whether a given item stack is acceptable.
 */
package com.ixvevel.abyssmana.util.capability.request;

import net.minecraft.item.ItemStack;

public interface IJudgeItem {
    public boolean judgeItem(ItemStack itemStack);
}
