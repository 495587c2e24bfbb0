package com.ixvevel.abyssmana.item.equipment;

import com.ixvevel.abyssmana.AbyssMana;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.tab.AbyssManaTab;
import com.ixvevel.abyssmana.util.AllRegister;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * 晶格矿盔甲: one armour piece for the given slot, named and listed as ItemBasics does.
 */
public class CrystalOreArmor extends ItemArmor implements AllRegister.IHasModel {

    public String name;

    public CrystalOreArmor(String name, EntityEquipmentSlot equipmentSlot) {
        this(CrystalOreMaterial.CRYSTAL_ORE_ARMOR_MATERIAL, name, equipmentSlot);
    }

    public CrystalOreArmor(ArmorMaterial material, String name, EntityEquipmentSlot equipmentSlot) {
        super(material, 0, equipmentSlot);
        this.setRegistryName("abyssmana", name);
        this.func_77655_b(name);
        this.func_77637_a(AbyssManaTab.TAB);
        this.name = name;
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
