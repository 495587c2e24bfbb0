// Stand-in for the host (Minecraft 1.12.2 / Forge): an armour piece for one slot, made of an armour material.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

public class ItemArmor extends Item {
    public final EntityEquipmentSlot field_77881_a;
    public final int field_77879_b;
    public final float field_189415_e;
    public final int field_77880_c;
    private final ArmorMaterial field_77878_bZ;

    /**
     * Leaves the creative tab unset, so func_77640_w gives null, unlike the game's armour
     * constructor, which puts every piece in the combat tab.
     */
    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.field_77878_bZ = material;
        this.field_77881_a = slot;
        this.field_77880_c = renderIndex;
        this.field_77879_b = material.func_78044_b(slot);
        this.field_189415_e = material.func_189416_e();
        this.func_77656_e(material.func_78046_a(slot));
        this.field_77777_bU = 1;
    }

    @Override
    public boolean isValidArmor(ItemStack stack, EntityEquipmentSlot armorType, Entity entity) {
        return armorType == field_77881_a;
    }

    /** Armour tiers (EnumHelper.addArmorMaterial makes more). */
    public static class ArmorMaterial {
        private static final int[] MAX_DAMAGE = {13, 15, 16, 11};
        /**
         * Equip sounds are null here, unlike the game's iron and diamond materials, which carry
         * their own armour equip sounds.
         */
        public static final ArmorMaterial IRON = new ArmorMaterial("IRON", "iron", 15, new int[]{2, 5, 6, 2}, 9, null, 0.0F);
        public static final ArmorMaterial DIAMOND = new ArmorMaterial("DIAMOND", "diamond", 33, new int[]{3, 6, 8, 3}, 10, null, 2.0F);

        private final String name, textureName;
        private final int maxDamageFactor, enchantability;
        private final int[] damageReduction;
        private final SoundEvent sound;
        private final float toughness;

        /** reduction amounts in slot index order: feet, legs, chest, head. */
        public ArmorMaterial(String name, String textureName, int maxDamageFactor, int[] damageReduction, int enchantability, SoundEvent sound, float toughness) {
            this.name = name;
            this.textureName = textureName;
            this.maxDamageFactor = maxDamageFactor;
            this.damageReduction = damageReduction;
            this.enchantability = enchantability;
            this.sound = sound;
            this.toughness = toughness;
        }

        public String name() { return name; }
        public int func_78046_a(EntityEquipmentSlot slot) { return MAX_DAMAGE[slot.func_188454_b()] * maxDamageFactor; }
        public int func_78044_b(EntityEquipmentSlot slot) { return damageReduction[slot.func_188454_b()]; }
        public float func_189416_e() { return toughness; }

        @Override
        public String toString() {
            return name;
        }
    }
}
