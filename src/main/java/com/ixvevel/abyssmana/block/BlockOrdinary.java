/*
 * Plain block without a tile entity, used for the mod's simple blocks. How much it registers
 * depends on the constructor. The bare one only sets the material, and the name form configures
 * the block and adds it to ModBlocks.BLOCK_LIST. The name-and-item form also lists the given item
 * and enters it in the ore dictionary. Passing true builds an ItemBlock that grants the block's
 * advancement the same way BlockBasics does. The block renders in the cutout-mipped layer and is
 * not an opaque cube.
 */
package com.ixvevel.abyssmana.block;

import com.ixvevel.abyssmana.AbyssMana;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.tab.AbyssManaTab;
import com.ixvevel.abyssmana.util.AllRegister;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@SuppressWarnings("all")
public class BlockOrdinary extends Block implements AllRegister.IHasModel {
    /**
     * Leaves the name, tab and list entries unset, so a block made this way is in none of the
     * mod's lists.
     */
    public BlockOrdinary() {
        super(Material.field_151592_s);
    }
    /**
     * No item is created here, so getItemForBlock returns null for a block made only with this
     * constructor.
     */
    public BlockOrdinary(String name){
        super(Material.field_151592_s);
        this.setRegistryName("abyssmana",name);
        this.func_149672_a(SoundType.field_185853_f);
        this.func_149663_c(name);
        this.setHarvestLevel("pickaxe", 0);
        this.func_149711_c(10f);
        this.func_149752_b(10f);
        this.func_149715_a(1);
        this.func_149713_g(255);
        this.field_149785_s = true;

        this.func_149647_a(AbyssManaTab.TAB);
        //添加进方块list
        ModBlocks.BLOCK_LIST.add(this);
    }
    /**
     * Unlike the name-only form, this one sets no light opacity and no translucency flag.
     */
    public BlockOrdinary(String name,Item item){
        super(Material.field_151592_s);
        this.setRegistryName("abyssmana",name);
        this.func_149672_a(SoundType.field_185853_f);
        this.func_149663_c(name);
        this.setHarvestLevel("pickaxe", 0);
        this.func_149711_c(10f);
        this.func_149752_b(10f);
        this.func_149715_a(1);
        this.func_149647_a(AbyssManaTab.TAB);
        //添加进方块list
        ModBlocks.BLOCK_LIST.add(this);
        //添加进物品list
        ModItems.ITEM_LIST.add(item);
        ModBlocks.BLOCK_ITEM_MAP.put(this,item);
        // The ore name is the block name plus a suffix; for example "abc" becomes
        // "abcOreDictionary".
        OreDictionary.registerOre(name + "OreDictionary", item);
    }
    public BlockOrdinary(String name,boolean rItem){
        this(name);
        // With false the result matches the name-only constructor, and the block is left without
        // an item.
        if (rItem){
            //返回方块原物品
            Item itemBlock = new ItemBlock(this){
                @Override
                public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn) {
                    if(playerIn instanceof EntityPlayerMP)AbyssMana.proxy.giveAdvancement((EntityPlayerMP)playerIn,new ResourceLocation("abyssmana",name));
                }
                @Override
                public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
                    super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
                    if(entityIn instanceof EntityPlayerMP)AbyssMana.proxy.giveAdvancement((EntityPlayerMP)entityIn,new ResourceLocation("abyssmana",name));
                }
            }.setRegistryName(Objects.requireNonNull(this.getRegistryName()));
            //添加进物品list
            ModItems.ITEM_LIST.add(itemBlock);
            ModBlocks.BLOCK_ITEM_MAP.put(this,itemBlock);
        }
    }
    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        // Cutout-mipped, unlike the translucent layer used by BlockBasics.
        return BlockRenderLayer.CUTOUT_MIPPED;
    }
    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
    @Override
    public void registerModels() {
        AbyssMana.proxy.registerItemRenderer(Item.func_150898_a(this) , 0 , "inventory");
    }
}
