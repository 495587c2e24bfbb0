// Stand-in for the host (Minecraft 1.12.2 / Forge): base of the NBT tags (kept in memory; no binary form).
package net.minecraft.nbt;

public abstract class NBTBase {
    /** Tag type id: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array. */
    public abstract byte func_74732_a();

    /** Deep copy. */
    public abstract NBTBase func_74737_b();

    public boolean func_82582_d() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTBase && ((NBTBase) o).func_74732_a() == func_74732_a() && String.valueOf(o).equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode() * 31 + func_74732_a();
    }
}
