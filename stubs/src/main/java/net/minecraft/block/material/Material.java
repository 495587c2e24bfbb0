// Stand-in for the host (Minecraft 1.12.2 / Forge): what a block is made of.
package net.minecraft.block.material;

/**
 * Imitates Minecraft's Material with only three flags passed to the constructor; the real class
 * takes a map colour and tracks more, like flammability.
 */
public class Material {
    public static final Material field_151579_a = new Material(false, false, true); // air
    public static final Material field_151577_b = new Material(true, false, false); // grass
    public static final Material field_151578_c = new Material(true, false, false); // ground
    public static final Material field_151575_d = new Material(true, false, false); // wood
    public static final Material field_151576_e = new Material(true, false, false); // rock
    public static final Material field_151573_f = new Material(true, false, false); // iron
    public static final Material field_151586_h = new Material(false, true, true); // water
    public static final Material field_151587_i = new Material(false, true, true); // lava
    public static final Material field_151592_s = new Material(true, false, false); // glass

    private final boolean solid, liquid, replaceable;

    public Material(boolean solid, boolean liquid, boolean replaceable) {
        this.solid = solid;
        this.liquid = liquid;
        this.replaceable = replaceable;
    }

    public boolean func_76224_d() { return liquid; }
    /** blocksMovement. */
    public boolean func_76230_c() { return solid; }
    public boolean func_76222_j() { return replaceable; }
}
