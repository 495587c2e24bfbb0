// Stand-in for the host (Minecraft 1.12.2 / Forge): the sounds of a block.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F); // stone
    public static final SoundType field_185853_f = new SoundType(1.0F, 1.0F); // glass

    public final float field_185860_m;
    public final float field_185861_n;

    public SoundType(float volume, float pitch) {
        this.field_185860_m = volume;
        this.field_185861_n = pitch;
    }
}
