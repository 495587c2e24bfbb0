// Stand-in for the host (Minecraft 1.12.2 / Forge): per-item use cooldowns of a player, counted in its ticks.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int ticks;

    /** hasCooldown. */
    public boolean func_185141_a(Item item) {
        return func_185143_a(item, 0F) > 0F;
    }

    /** getCooldown: the remaining fraction, 0 when none. */
    public float func_185143_a(Item item, float partialTicks) {
        int[] c = cooldowns.get(item);
        if (c == null) return 0F;
        float left = c[1] - (ticks + partialTicks);
        return Math.max(0F, left / (c[1] - c[0]));
    }

    /** tick. */
    public void func_185144_a() {
        ticks++;
        for (Iterator<int[]> it = cooldowns.values().iterator(); it.hasNext(); ) if (it.next()[1] <= ticks) it.remove();
    }

    /** setCooldown: ticks <= 0 clears it. */
    public void func_185145_a(Item item, int ticksIn) {
        if (ticksIn <= 0) cooldowns.remove(item);
        else cooldowns.put(item, new int[]{ticks, ticks + ticksIn});
    }
}
