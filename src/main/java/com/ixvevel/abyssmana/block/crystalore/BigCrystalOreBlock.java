/*
 * Defines the block named bigcrystaloreblock, which grants the abyssmana:bigcrystaloreblock
 * advancement through AbyssMana.proxy. The constructor builds an anonymous ItemBlock that carries
 * the block's registry name, adds it to ModItems.ITEM_LIST, maps the block to it in
 * ModBlocks.BLOCK_ITEM_MAP, and registers it as oreBigCrystal in the ore dictionary. The grant is
 * attempted from func_77622_d, from every func_77663_a call and from removedByPlayer, each only
 * for an EntityPlayerMP.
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

public class BigCrystalOreBlock extends BlockOrdinary {


    public BigCrystalOreBlock() {
        // requireNonNull fails construction with a NullPointerException if the superclass left no
        // registry name, instead of producing an unnamed item.
        super("bigcrystaloreblock");
        Item ITEM_BLOCK = new ItemBlock(this) {
            @Override
            public void func_77622_d(ItemStack itemstack, World world, EntityPlayer entity) {
                if (entity instanceof EntityPlayerMP) {
                    AbyssMana.proxy.giveAdvancement((EntityPlayerMP) entity, new ResourceLocation("abyssmana", "bigcrystaloreblock"));
                }
            }

            @Override
            public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
                // The super call runs first, and the grant follows on every call, not only the
                // first, so giveAdvancement receives repeated requests for the same advancement.
                super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
                if (entityIn instanceof EntityPlayerMP) {
                    AbyssMana.proxy.giveAdvancement((EntityPlayerMP) entityIn, new ResourceLocation("abyssmana", "bigcrystaloreblock"));
                }
            }
        }.setRegistryName((Objects.requireNonNull(this.getRegistryName())));
        ModItems.ITEM_LIST.add(ITEM_BLOCK);
        ModBlocks.BLOCK_ITEM_MAP.put(this, ITEM_BLOCK);
        OreDictionary.registerOre("oreBigCrystal", ITEM_BLOCK);
    }


    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer entity, boolean willHarvest) {
        // The base removal runs first and its result is passed back unchanged; the grant is
        // attempted whether or not removal succeeded.
        boolean retval = super.removedByPlayer(state, world, pos, entity, willHarvest);
        if (entity instanceof EntityPlayerMP) {
            AbyssMana.proxy.giveAdvancement((EntityPlayerMP) entity, new ResourceLocation("abyssmana", "bigcrystaloreblock"));
        }
        return retval;
    }
}
