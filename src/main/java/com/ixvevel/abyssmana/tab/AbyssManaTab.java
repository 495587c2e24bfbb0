/*
 * Defines one shared creative tab named abyssmana whose icon method builds an ItemStack of
 * ModBlocks.BLOCK_CONTROL on each call.
 */
package com.ixvevel.abyssmana.tab;

import com.ixvevel.abyssmana.block.ModBlocks;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

/**
 * 创造模式物品栏
 */
public class AbyssManaTab {
    public static final CreativeTabs TAB = new CreativeTabs("abyssmana") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ModBlocks.BLOCK_CONTROL);
        }
    };
}
