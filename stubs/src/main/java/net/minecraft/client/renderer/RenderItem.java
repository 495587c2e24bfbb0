// Stand-in for the host (Minecraft 1.12.2 / Forge): draws item stacks in the GUI; keeps the stacks drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

public class RenderItem {
    private final List<ItemStack> drawn = new ArrayList<>();

    /** renderItemAndEffectIntoGUI */
    public void func_180450_b(ItemStack stack, int x, int y) {
        drawn.add(stack);
    }

    /** renderItemOverlays: the stack size, when it is not 1. */
    public void func_175030_a(FontRenderer fr, ItemStack stack, int x, int y) {
        if (!stack.func_190926_b() && stack.func_190916_E() != 1) fr.func_78276_b(String.valueOf(stack.func_190916_E()), x + 17, y + 9, 0xFFFFFF);
    }

    /** Stand-in helper: the stacks drawn since the last clear (the last overlay pass). */
    public List<ItemStack> getDrawnStacks() {
        return Collections.unmodifiableList(drawn);
    }

    /** Stand-in helper: forgets the stacks drawn, as a new frame starts. */
    public void clear() {
        drawn.clear();
    }
}
