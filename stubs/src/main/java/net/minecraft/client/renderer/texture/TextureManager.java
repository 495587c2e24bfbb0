// Stand-in for the host (Minecraft 1.12.2 / Forge): binds textures; there is no display, so it only keeps the last one bound.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private ResourceLocation bound;

    /** bindTexture */
    public void func_110577_a(ResourceLocation resource) {
        bound = resource;
    }

}
