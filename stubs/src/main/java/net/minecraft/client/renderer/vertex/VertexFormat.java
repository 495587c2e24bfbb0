// Stand-in for the host (Minecraft 1.12.2 / Forge): names the layout of a vertex.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
