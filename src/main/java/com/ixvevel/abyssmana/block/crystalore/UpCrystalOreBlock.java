/*
 * Defines a higher crystal ore tier that also carries an AllNBT.IMoreData value. It calls the
 * one-argument parent constructor, which registers nothing. It then stores probability and
 * iMoreData and repeats the parent's registration steps itself: it builds the ItemBlock, adds the
 * item and the block map entry, appends itself to the shared tier list, and registers an ore
 * dictionary entry under its own name.
 */
package com.ixvevel.abyssmana.block.crystalore;

import com.ixvevel.abyssmana.AbyssMana;
import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.util.data.AllNBT;

import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class UpCrystalOreBlock extends HigherCrystalOreBlock {
    /**
     * Set once from the constructor argument, before any registration happens.
     */
    public final AllNBT.IMoreData iMoreData;

    public UpCrystalOreBlock(String name, double probability, AllNBT.IMoreData iMoreData) {
        // The one-argument parent is used so registration runs only once; the two-argument one
        // would add a second item and a second list entry.
        super(name);
        this.probability = probability;
        this.iMoreData = iMoreData;
        Item itemBlock = new ItemBlock(this) {
            @Override
            public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
                super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
                if (entityIn instanceof EntityPlayerMP) {
                    AbyssMana.proxy.giveAdvancement((EntityPlayerMP) entityIn, new ResourceLocation("abyssmana", name));
                }
            }
        }.setRegistryName((Objects.requireNonNull(this.getRegistryName())));
        ModItems.ITEM_LIST.add(itemBlock);
        ModBlocks.BLOCK_ITEM_MAP.put(this, itemBlock);
        // Shares the parent's static list, so code walking it sees these tiers as
        // HigherCrystalOreBlock too.
        HIGHER_CRYSTAL_ORE_BLOCK_LIST.add(this);
        OreDictionary.registerOre(name, itemBlock);

    }

}
