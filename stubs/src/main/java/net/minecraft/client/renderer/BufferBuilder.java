// Stand-in for the host (Minecraft 1.12.2 / Forge): collects vertices; draws nothing but counts them.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/**
 * Unlike Minecraft's BufferBuilder, pos, tex, color and lightmap here ignore their arguments and
 * store nothing; only the vertex count is kept.
 */
public class BufferBuilder {
    private boolean drawing;
    private int vertexCount;

    /** begin */
    public void func_181668_a(int glMode, VertexFormat format) {
        if (drawing) throw new IllegalStateException("Already building!");
        drawing = true;
        vertexCount = 0;
    }

    /** pos */
    public BufferBuilder func_181662_b(double x, double y, double z) {
        return this;
    }

    /** tex */
    public BufferBuilder func_187315_a(double u, double v) {
        return this;
    }

    /** color */
    public BufferBuilder func_181666_a(float red, float green, float blue, float alpha) {
        return this;
    }

    /** lightmap */
    public BufferBuilder func_187314_a(int skyLight, int blockLight) {
        return this;
    }

    /** endVertex */
    public void func_181675_d() {
        if (!drawing) throw new IllegalStateException("Not building!");
        vertexCount++;
    }

    /** finishDrawing; returns the vertex count. */
    int finish() {
        if (!drawing) throw new IllegalStateException("Not building!");
        drawing = false;
        return vertexCount;
    }
}
