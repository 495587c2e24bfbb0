/*
 * Defines the block named crystaloreblock and its item form, following the same pattern as the
 * other crystal ores. Creating the item through func_77622_d, each func_77663_a call and removal
 * by removedByPlayer all ask AbyssMana.proxy to grant abyssmana:crystaloreblock, but only when the
 * player is an EntityPlayerMP. The constructor wires the item into ModItems.ITEM_LIST and
 * ModBlocks.BLOCK_ITEM_MAP and registers it under oreCrystal in the ore dictionary.
 */
package com.ixvevel.abyssmana.block.crystalore;

import com.ixvevel.abyssmana.AbyssMana;
import com.ixvevel.abyssmana.block.BlockOrdinary;
import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.item.ModItems;

import java.util.Objects;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class CrystalOreBlock extends BlockOrdinary {

    public CrystalOreBlock() {
        super("crystaloreblock");
        // The item takes its registry name from the block, so the two resolve to the same
        // identifier; requireNonNull throws if that name is absent.
        Item ITEM_BLOCK = new ItemBlock(this) {
            @Override
            public void func_77622_d(ItemStack itemstack, World world, EntityPlayer entity) {
                if (entity instanceof EntityPlayerMP) {
                    AbyssMana.proxy.giveAdvancement((EntityPlayerMP) entity, new ResourceLocation("abyssmana", "crystaloreblock"));
                }
            }

            @Override
            public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
                // Keeps the inherited per-call behaviour before adding the grant, which repeats on
                // every call.
                super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
                if (entityIn instanceof EntityPlayerMP) {
                    AbyssMana.proxy.giveAdvancement((EntityPlayerMP) entityIn, new ResourceLocation("abyssmana", "crystaloreblock"));
                }
            }
        }.setRegistryName((Objects.requireNonNull(this.getRegistryName())));
        ModItems.ITEM_LIST.add(ITEM_BLOCK);
        ModBlocks.BLOCK_ITEM_MAP.put(this, ITEM_BLOCK);
        // Registered under oreCrystal, a fixed name distinct from the block's own name.
        OreDictionary.registerOre("oreCrystal", ITEM_BLOCK);

    }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer entity, boolean willHarvest) {
        // The grant comes after the superclass removal and does not depend on retval, so a failed
        // removal still triggers it.
        boolean retval = super.removedByPlayer(state, world, pos, entity, willHarvest);
        if (entity instanceof EntityPlayerMP) {
            AbyssMana.proxy.giveAdvancement((EntityPlayerMP) entity, new ResourceLocation("abyssmana", "crystaloreblock"));
        }
        return retval;
    }


}
