// Stand-in for the host (Minecraft 1.12.2 / Forge): the furnace's fuel table (burn time in ticks).
package net.minecraft.tileentity;

import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace extends TileEntity {
    /** getItemBurnTime: 0 for what does not burn. */
    public static int func_145952_a(ItemStack stack) {
        if (stack.func_190926_b()) return 0;
        Item item = stack.func_77973_b();
        if (item == Items.field_151044_h) return 1600;
        if (item == Items.field_151129_at) return 20000;
        if (item == Items.field_151055_y) return 100;
        if (item instanceof ItemBlock) {
            ItemBlock ib = (ItemBlock) item;
            if (ib.func_179223_d().func_149688_o(ib.func_179223_d().func_176223_P()) == Material.field_151575_d) return 300;
        }
        return 0;
    }
}
