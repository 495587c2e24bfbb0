package com.ixvevel.abyssmana.item.equipment;

import com.ixvevel.abyssmana.AbyssMana;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.tab.AbyssManaTab;
import com.ixvevel.abyssmana.util.AllRegister;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * 晶格矿剑, of CRYSTAL_ORE_TOOL_MATERIAL, named and listed as ItemBasics does.
 */
public class CrystalOreSword extends ItemSword implements AllRegister.IHasModel {

    public String name;

    public CrystalOreSword() {
        super(CrystalOreMaterial.CRYSTAL_ORE_TOOL_MATERIAL);
        this.name = "crystaloresword";
        this.setRegistryName("abyssmana", name);
        this.func_77655_b(name);
        this.func_77637_a(AbyssManaTab.TAB);
        ModItems.ITEM_LIST.add(this);
    }

    @Override
    public void func_77622_d(ItemStack itemstack, World world, EntityPlayer entity) {
        if (entity instanceof EntityPlayerMP)
            AbyssMana.proxy.giveAdvancement((EntityPlayerMP) entity, new ResourceLocation("abyssmana", name));
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
        if (entityIn instanceof EntityPlayerMP)
            AbyssMana.proxy.giveAdvancement((EntityPlayerMP) entityIn, new ResourceLocation("abyssmana", name));
    }

    @Override
    public void registerModels() {
        AbyssMana.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
