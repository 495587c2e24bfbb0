// Stand-in for the host (Minecraft 1.12.2 / Forge): the shared vertex buffer; draw counts what would be drawn.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();
    private long verticesDrawn;

    /** getInstance */
    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    /** getBuffer */
    public BufferBuilder func_178180_c() {
        return buffer;
    }

    /** draw */
    public void func_78381_a() {
        verticesDrawn += buffer.finish();
    }

    /** Stand-in helper: vertices drawn since start. */
    public long getVerticesDrawn() {
        return verticesDrawn;
    }
}
