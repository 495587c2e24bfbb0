// Stand-in for the host (Minecraft 1.12.2 / Forge): an item stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Unlike the game, this item has no gravity, merging or pickup, and it despawns without Forge's
 * ItemExpireEvent.
 */
public class EntityItem extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    private int age;

    public EntityItem(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        func_92058_a(stack);
    }

    public ItemStack func_92059_d() {
        return item;
    }

    public void func_92058_a(ItemStack stack) {
        item = stack;
    }

    /** onUpdate: an empty stack vanishes; despawns after 6000 ticks. */
    @Override
    public void func_70071_h_() {
        if (item.func_190926_b()) {
            func_70106_y();
            return;
        }
        super.func_70071_h_();
        if (++age >= 6000) func_70106_y();
    }
}
