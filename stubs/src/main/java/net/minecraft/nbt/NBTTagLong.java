// Stand-in for the host (Minecraft 1.12.2 / Forge): the long NBT tag.
package net.minecraft.nbt;

public class NBTTagLong extends NBTPrimitive {
    private final long data;

    public NBTTagLong(long data) {
        this.data = data;
    }

    @Override
    public Number number() {
        return data;
    }

    @Override
    public byte func_74732_a() {
        return 4;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagLong(data);
    }
}
