/*
 * Sword made of the crystal ore tool material under the fixed name crystaloresword. The
 * constructor also sets its tab and adds it to ModItems.ITEM_LIST.
 */
package com.ixvevel.abyssmana.item.equipment;

import com.ixvevel.abyssmana.AbyssMana;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.tab.AbyssManaTab;
import com.ixvevel.abyssmana.util.AllRegister;

import net.minecraft.item.ItemSword;

/**
 * 晶格矿剑, of CRYSTAL_ORE_TOOL_MATERIAL, named and listed as ItemBasics does.
 */
public class CrystalOreSword extends ItemSword implements AllRegister.IHasModel {

    public CrystalOreSword() {
        super(CrystalOreMaterial.CRYSTAL_ORE_TOOL_MATERIAL);
        this.setRegistryName("abyssmana", "crystaloresword");
        this.func_77655_b("crystaloresword");
        this.func_77637_a(AbyssManaTab.TAB);
        ModItems.ITEM_LIST.add(this);
    }

    @Override
    public void registerModels() {
        // On the client this maps meta 0 to the item's registry name with the inventory variant.
        AbyssMana.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
