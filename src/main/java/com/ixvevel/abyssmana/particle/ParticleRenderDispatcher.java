/*
 * Wraps the queued ModParticle renders in a render state for additive, translucent particles and
 * then puts that state back. The lighting attributes are pushed first and popped last. The other
 * flags are set before the pass and reset after it.
 */
package com.ixvevel.abyssmana.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.profiler.Profiler;

import org.lwjgl.opengl.GL11;

public class ParticleRenderDispatcher {

    public static int wispFxCount = 0;
    public static int depthIgnoringWispFxCount = 0;
    public static int sparkleFxCount = 0;
    public static int fakeSparkleFxCount = 0;
    public static int lightningCount = 0;

   public static void dispatch() {
       Tessellator tessellator = Tessellator.func_178181_a();
       Profiler profiler = Minecraft.func_71410_x().field_71424_I;

       // Must stay paired with the glPopAttrib at the end, or the lighting state leaks into later
       // rendering.
       GL11.glPushAttrib(GL11.GL_LIGHTING_BIT);

       GlStateManager.func_179132_a(false);
       GlStateManager.func_179147_l();
       // With GL_SRC_ALPHA and GL_ONE, each particle's colour, weighted by its alpha, is added to
       // what is already drawn, so overlapping particles brighten.
       GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
       GlStateManager.func_179092_a(516, 0.003921569f);
       GlStateManager.func_179140_f();

       // The named profiler section covers only the queued particle renders and is closed right
       // after them.
       profiler.func_76318_c("doingModParticle");
       ModParticle.dispatchQueuedRenders(tessellator);

       profiler.func_76319_b();
       // Puts back a 0.1 threshold in place of the much lower one used for the particle pass.
       GlStateManager.func_179092_a(516, 0.1f);
       GlStateManager.func_179084_k();

       // Reverses the false passed to the same call before the pass.
       GlStateManager.func_179132_a(true);
       GL11.glPopAttrib();
   }
}
