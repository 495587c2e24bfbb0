package com.ixvevel.abyssmana.item.equipment;

import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;

/**
 * 晶格矿材料. The armour reductions are listed feet, legs, chest, head.
 */
public class CrystalOreMaterial {
    /** 晶格矿盔甲*/
    public static final ItemArmor.ArmorMaterial CRYSTAL_ORE_ARMOR_MATERIAL = EnumHelper.addArmorMaterial("CRYSTAL_ORE", "abyssmana:crystalore", 25, new int[]{3, 6, 8, 3}, 15, SoundEvents.field_187716_o, 1.0F);
    /** 重晶格矿盔甲*/
    public static final ItemArmor.ArmorMaterial HEAVY_CRYSTAL_ORE_ARMOR_MATERIAL = EnumHelper.addArmorMaterial("HEAVY_CRYSTAL_ORE", "abyssmana:heavycrystalore", 40, new int[]{4, 7, 9, 4}, 15, SoundEvents.field_187716_o, 3.0F);
    /** 晶格矿剑*/
    public static final Item.ToolMaterial CRYSTAL_ORE_TOOL_MATERIAL = EnumHelper.addToolMaterial("CRYSTAL_ORE", 3, 1800, 8.0F, 4.0F, 15);
}
