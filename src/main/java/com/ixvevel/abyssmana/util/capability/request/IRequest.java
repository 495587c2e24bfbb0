/*
 * Item need that also names the item to be produced and can push its cached stack to a control.
 */
package com.ixvevel.abyssmana.util.capability.request;

import com.ixvevel.abyssmana.util.capability.control.IControl;

import net.minecraft.item.Item;

public interface IRequest extends INeedItem {
    /**
     * 获取要合成的物品
     */
    Item getCompleteItem();

    /**
     * 上传物品
     */
    boolean uploadItemStack(IControl control);
}
