/*
 * Static holder that creates each of the mod's items as a constant. The ItemBasics and ItemDeBug
 * constructors append the new item to ITEM_LIST, so loading this class fills the list as a side
 * effect. ITEM_LIST must stay declared above the item fields. Static initializers run in textual
 * order, and an add while the list is still null would throw a NullPointerException. Field order
 * here is therefore the order in which those constructors run and add.
 */
package com.ixvevel.abyssmana.item;

import com.ixvevel.abyssmana.item.equipment.BindStaff;
import com.ixvevel.abyssmana.item.equipment.BlackHoleStaff;
import com.ixvevel.abyssmana.item.equipment.BounceStaff;
import com.ixvevel.abyssmana.item.equipment.CrystalOreArmor;
import com.ixvevel.abyssmana.item.equipment.CrystalOreMaterial;
import com.ixvevel.abyssmana.item.equipment.CrystalOreSword;
import com.ixvevel.abyssmana.item.equipment.GuidanceStaff;
import com.ixvevel.abyssmana.item.equipment.LaserStaff;
import com.ixvevel.abyssmana.item.equipment.PrismStaff;
import com.ixvevel.abyssmana.item.equipment.PulseStaff;
import com.ixvevel.abyssmana.item.equipment.RainStaff;
import com.ixvevel.abyssmana.item.equipment.ScatteringStaff;
import com.ixvevel.abyssmana.item.equipment.SuppressStaff;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

public class ModItems {

    /** 所有物品*/
    public static final List<Item> ITEM_LIST = new ArrayList<>();

    /** 表册配方*/
    public static final ItemIimitRecipe IIMIT_RECIPE = new ItemIimitRecipe();

    /** 手杖 法杖*/
    public static final BindStaff BIND_STAFF = new BindStaff();
    /**
     * The staff constants are created in this order. For any staff whose constructor adds to
     * ITEM_LIST the way ItemBasics does, this is also its order in the list.
     */
    public static final PulseStaff PULSE_STAFF = new PulseStaff();
    public static final BounceStaff BOUNCE_STAFF = new BounceStaff();
    public static final LaserStaff LASER_STAFF = new LaserStaff();
    public static final ScatteringStaff SCATTERING_STAFF = new ScatteringStaff();
    public static final GuidanceStaff GUIDANCE_STAFF = new GuidanceStaff();
    public static final RainStaff RAIN_STAFF = new RainStaff();
    public static final PrismStaff PRISM_STAFF = new PrismStaff();
    public static final SuppressStaff SUPPRESS_STAFF = new SuppressStaff();
    public static final BlackHoleStaff BLACK_HOLE_STAFF = new BlackHoleStaff();

    /** 晶格矿*/
    public static final ItemSword CRYSTAL_ORE_SWORD = new CrystalOreSword();
    /**
     * One constant per EntityEquipmentSlot: HEAD, CHEST, LEGS, FEET. Each is built with the
     * two-argument constructor and a distinct name.
     */
    public static final CrystalOreArmor CRYSTAL_ORE_ARMOR_HEAD = new CrystalOreArmor("crystalorehead",EntityEquipmentSlot.HEAD);
    public static final CrystalOreArmor CRYSTAL_ORE_ARMOR_CHEST = new CrystalOreArmor("crystalorechest",EntityEquipmentSlot.CHEST);
    public static final CrystalOreArmor CRYSTAL_ORE_ARMOR_LEGS = new CrystalOreArmor("crystalorelegs",EntityEquipmentSlot.LEGS);
    public static final CrystalOreArmor CRYSTAL_ORE_ARMOR_FEET = new CrystalOreArmor("crystalorefeet",EntityEquipmentSlot.FEET);

    /** 重晶格矿*/
    public static final CrystalOreArmor HEAVY_CRYSTAL_ORE_ARMOR_HEAD = new CrystalOreArmor(CrystalOreMaterial.HEAVY_CRYSTAL_ORE_ARMOR_MATERIAL,"heavycrystalorehead",EntityEquipmentSlot.HEAD);
    /**
     * This and its neighbouring heavy pieces pass
     * CrystalOreMaterial.HEAVY_CRYSTAL_ORE_ARMOR_MATERIAL as an extra first argument, with the
     * same slot order as the set above.
     */
    public static final CrystalOreArmor HEAVY_CRYSTAL_ORE_ARMOR_CHEST = new CrystalOreArmor(CrystalOreMaterial.HEAVY_CRYSTAL_ORE_ARMOR_MATERIAL,"heavycrystalorechest",EntityEquipmentSlot.CHEST);
    public static final CrystalOreArmor HEAVY_CRYSTAL_ORE_ARMOR_LEGS = new CrystalOreArmor(CrystalOreMaterial.HEAVY_CRYSTAL_ORE_ARMOR_MATERIAL,"heavycrystalorelegs",EntityEquipmentSlot.LEGS);
    public static final CrystalOreArmor HEAVY_CRYSTAL_ORE_ARMOR_FEET = new CrystalOreArmor(CrystalOreMaterial.HEAVY_CRYSTAL_ORE_ARMOR_MATERIAL,"heavycrystalorefeet",EntityEquipmentSlot.FEET);

    /** 调试物品*/
    public static final ItemDeBug DEBUG = new ItemDeBug();

}
