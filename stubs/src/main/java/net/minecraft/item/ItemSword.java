// Stand-in for the host (Minecraft 1.12.2 / Forge): a sword made of a tool material.
package net.minecraft.item;

public class ItemSword extends Item {
    private final Item.ToolMaterial field_150933_b;

    public ItemSword(Item.ToolMaterial material) {
        this.field_150933_b = material;
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
    }

    /** getAttackDamage: the material's damage. */
    public float func_150931_i() {
        return field_150933_b.func_78000_c();
    }

}
