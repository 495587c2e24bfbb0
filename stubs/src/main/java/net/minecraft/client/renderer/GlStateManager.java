// Stand-in for the host (Minecraft 1.12.2 / Forge): the GL state calls used; there is no display, so they do nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    /** disableBlend */
    public static void func_179084_k() {
    }

    /** enableRescaleNormal */
    public static void func_179091_B() {
    }

    /** alphaFunc */
    public static void func_179092_a(int func, float ref) {
    }

    /** blendFunc */
    public static void func_179112_b(int srcFactor, int dstFactor) {
    }

    /** color */
    public static void func_179124_c(float red, float green, float blue) {
    }

    /** depthMask */
    public static void func_179132_a(boolean flag) {
    }

    /** disableLighting */
    public static void func_179140_f() {
    }

    /** enableLighting */
    public static void func_179145_e() {
    }

    /** enableBlend */
    public static void func_179147_l() {
    }
}
