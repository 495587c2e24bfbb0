/*
 * Base type for the higher crystal ore tiers, each of which carries a probability value. The
 * one-argument constructor only names the block, leaving probability at 0.0 with nothing
 * registered. The two-argument constructor stores probability and builds an ItemBlock that grants
 * abyssmana:<name> to an EntityPlayerMP on every func_77663_a call. It then registers that item in
 * ModItems.ITEM_LIST, BLOCK_ITEM_MAP, the shared static list and the ore dictionary.
 */
package com.ixvevel.abyssmana.block.crystalore;

import com.ixvevel.abyssmana.AbyssMana;
import com.ixvevel.abyssmana.block.BlockOrdinary;
import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class HigherCrystalOreBlock extends BlockOrdinary {
    /**
     * Filled in construction order by the two-argument constructor and by UpCrystalOreBlock.
     */
    public static final List<HigherCrystalOreBlock> HIGHER_CRYSTAL_ORE_BLOCK_LIST = new ArrayList<>();
    /**
     * 挖掘概率（即挖出类型的概率）
     */
    public double probability;

    /**
     * 只设置名称，物品由子类自行注册
     */
    public HigherCrystalOreBlock(String name) {
        // Subclasses using this constructor must assign probability and do every registration step
        // themselves.
        super(name);
    }

    public HigherCrystalOreBlock(String name, double probability) {
        super(name);
        this.probability = probability;
        Item itemBlock = new ItemBlock(this) {
            @Override
            public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
                super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
                if (entityIn instanceof EntityPlayerMP) {
                    // The advancement path reuses the block name, so each tier maps to its own
                    // advancement.
                    AbyssMana.proxy.giveAdvancement((EntityPlayerMP) entityIn, new ResourceLocation("abyssmana", name));
                }
            }
        }.setRegistryName((Objects.requireNonNull(this.getRegistryName())));

        ModItems.ITEM_LIST.add(itemBlock);
        ModBlocks.BLOCK_ITEM_MAP.put(this, itemBlock);
        HIGHER_CRYSTAL_ORE_BLOCK_LIST.add(this);
        // The ore dictionary name is the block name itself, not a fixed name like oreCrystal.
        OreDictionary.registerOre(name, itemBlock);
    }


}
