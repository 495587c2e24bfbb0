/*
 * Armour item for a given material and slot. The constructor sets the registry and translation
 * names, puts the piece on the mod tab and adds it to ModItems.ITEM_LIST, and registerModels asks
 * the proxy for its inventory model.
 */
package com.ixvevel.abyssmana.item.equipment;

import com.ixvevel.abyssmana.AbyssMana;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.tab.AbyssManaTab;
import com.ixvevel.abyssmana.util.AllRegister;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;

/**
 * 晶格矿盔甲: one armour piece for the given slot, named and listed as ItemBasics does.
 */
public class CrystalOreArmor extends ItemArmor implements AllRegister.IHasModel {

    /**
     * Defaults to CRYSTAL_ORE_ARMOR_MATERIAL, so pieces of the heavy material must use the
     * three-argument form.
     */
    public CrystalOreArmor(String name, EntityEquipmentSlot equipmentSlot) {
        this(CrystalOreMaterial.CRYSTAL_ORE_ARMOR_MATERIAL, name, equipmentSlot);
    }

    public CrystalOreArmor(ArmorMaterial material, String name, EntityEquipmentSlot equipmentSlot) {
        super(material, 0, equipmentSlot);
        this.setRegistryName("abyssmana", name);
        this.func_77655_b(name);
        this.func_77637_a(AbyssManaTab.TAB);
        ModItems.ITEM_LIST.add(this);
    }

    @Override
    public void registerModels() {
        AbyssMana.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
