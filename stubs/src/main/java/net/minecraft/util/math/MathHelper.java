// Stand-in for the host (Minecraft 1.12.2 / Forge): small math helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76126_a(float v) { return (float) Math.sin(v); }
    public static float func_76134_b(float v) { return (float) Math.cos(v); }
    public static float func_76129_c(float v) { return (float) Math.sqrt(v); }
    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }
    public static int func_76128_c(double v) { return (int) Math.floor(v); }
    public static int func_76141_d(float v) { return (int) Math.floor(v); }
    public static int func_76143_f(double v) { return (int) Math.ceil(v); }
    public static float func_76135_e(float v) { return Math.abs(v); }
    public static int func_76125_a(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    public static float func_76131_a(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double func_151237_a(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
}
