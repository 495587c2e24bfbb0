/*
 * Contract for a bound, NBT-saved holder of one cached item stack. It pairs the stack with a
 * predicate for acceptable items, a flag that locks the cached stack, and a handle time.
 */
package com.ixvevel.abyssmana.util.capability.request;

import com.ixvevel.abyssmana.util.capability.INBT;
import com.ixvevel.abyssmana.util.capability.IThis;
import com.ixvevel.abyssmana.util.capability.bind.IBind;

import net.minecraft.item.ItemStack;

public interface INeedItem extends INBT, IThis<IBind> {
    /**
     * 获取查询物品接口
     */
    IJudgeItem getIJudgeItem();

    /**
     * 获取cacheitemstack
     */
    ItemStack getCacheItemStack();

    /**
     * 获取是否锁定cacheitems
     */
    boolean getLockItems();

    /**
     * 获取需要的时间
     */
    int getHandleTime();

    /**
     * 添加物品
     */
    boolean addItemStack(ItemStack itemStack);
}
