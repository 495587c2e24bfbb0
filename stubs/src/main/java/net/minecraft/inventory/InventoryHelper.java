// Stand-in for the host (Minecraft 1.12.2 / Forge): drops item stacks into the world as item entities.
package net.minecraft.inventory;

import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper {
    private static final Random RANDOM = new Random();

    /** spawnItemStack: the stack leaves in pieces of 10 to 30 items near the point; the stack is emptied. */
    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        while (!stack.func_190926_b()) {
            ItemStack part = stack.func_77979_a(RANDOM.nextInt(21) + 10);
            EntityItem e = new EntityItem(world, x + 0.1 + RANDOM.nextFloat() * 0.8, y + 0.1 + RANDOM.nextFloat() * 0.8, z + 0.1 + RANDOM.nextFloat() * 0.8, part);
            e.field_70159_w = RANDOM.nextGaussian() * 0.05;
            e.field_70181_x = RANDOM.nextGaussian() * 0.05 + 0.2;
            e.field_70179_y = RANDOM.nextGaussian() * 0.05;
            world.func_72838_d(e);
        }
    }
}
