// Stand-in for the host (Minecraft 1.12.2 / Forge): makes and registers the vanilla blocks and items once.
package net.minecraft.init;

public class Bootstrap {
    private static boolean done;

    /** register. */
    public static synchronized void func_151354_b() {
        if (done) return;
        done = true;
        Blocks.field_150350_a.func_176223_P();
        Items.field_190931_a.func_77658_a();
    }
}
