/*
 * Contract for a bound, NBT-saved transfer setting: which item to move, the item handler to move
 * it through, and a flag that turns the item demand on or off.
 */
package com.ixvevel.abyssmana.util.capability.transfer;

import com.ixvevel.abyssmana.util.capability.INBT;
import com.ixvevel.abyssmana.util.capability.IThis;
import com.ixvevel.abyssmana.util.capability.bind.IBind;

import net.minecraft.item.Item;
import net.minecraftforge.items.IItemHandler;

public interface ITransfer extends IThis<IBind>, INBT {
    /**
     * 获取想要运输的物品
     */
    Item getNeedItem();

    /**
     * 获得想要传输的容器
     */
    IItemHandler getIItemHandler();

    /**
     * 设置运输的物品
     */
    void setItem(Item item);

    /*
    获取与设置是否开启需求
     */
    boolean getOpenNeedItem();

    void setOpenNeedItem(boolean b);
}
