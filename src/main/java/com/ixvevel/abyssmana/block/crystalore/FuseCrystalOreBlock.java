/*
 * Defines the block named fusecrystaloreblock together with an ItemBlock. Through AbyssMana.proxy,
 * that ItemBlock grants abyssmana:fusecrystaloreblock to an EntityPlayerMP from func_77622_d and
 * from every func_77663_a call. Unlike the other crystal ores, it has no removedByPlayer override,
 * so breaking the block triggers no grant here.
 */
package com.ixvevel.abyssmana.block.crystalore;

import com.ixvevel.abyssmana.AbyssMana;
import com.ixvevel.abyssmana.block.BlockOrdinary;
import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.item.ModItems;

import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class FuseCrystalOreBlock extends BlockOrdinary {

    public FuseCrystalOreBlock() {
        super("fusecrystaloreblock");
        // The item shares the block's registry name; requireNonNull turns a missing name into an
        // immediate NullPointerException.
        Item item = new ItemBlock(this) {
            @Override
            public void func_77622_d(ItemStack itemstack, World world, EntityPlayer entity) {
                if (entity instanceof EntityPlayerMP) {
                    AbyssMana.proxy.giveAdvancement((EntityPlayerMP) entity, new ResourceLocation("abyssmana", "fusecrystaloreblock"));
                }
            }

            @Override
            public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
                super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
                if (entityIn instanceof EntityPlayerMP) {
                    AbyssMana.proxy.giveAdvancement((EntityPlayerMP) entityIn, new ResourceLocation("abyssmana", "fusecrystaloreblock"));
                }
            }
        }.setRegistryName((Objects.requireNonNull(this.getRegistryName())));

        // The super constructor already listed the block. It registers no ore dictionary name.
        ModItems.ITEM_LIST.add(item);
        // This entry is the link from block to item; without it BLOCK_ITEM_MAP has no item for
        // this block.
        ModBlocks.BLOCK_ITEM_MAP.put(this, item);
    }


}
