// Stand-in for the host (Minecraft 1.12.2 / Forge): small math helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76126_a(float v) { return (float) Math.sin(v); }
    public static float func_76134_b(float v) { return (float) Math.cos(v); }
    public static int func_76128_c(double v) { return (int) Math.floor(v); }
    public static int func_76143_f(double v) { return (int) Math.ceil(v); }
}
