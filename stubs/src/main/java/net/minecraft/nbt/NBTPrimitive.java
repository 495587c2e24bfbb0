// Stand-in for the host (Minecraft 1.12.2 / Forge): base of the numeric NBT tags.
package net.minecraft.nbt;

/** Base of the numeric tags. */
public abstract class NBTPrimitive extends NBTBase {
    public abstract Number number();

    public long func_150291_c() { return number().longValue(); }
    public int func_150287_d() { return number().intValue(); }
    public short func_150289_e() { return number().shortValue(); }
    public byte func_150290_f() { return number().byteValue(); }

    @Override
    public String toString() {
        return String.valueOf(number());
    }
}
