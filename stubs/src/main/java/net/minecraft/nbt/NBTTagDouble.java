// Stand-in for the host (Minecraft 1.12.2 / Forge): the double NBT tag.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
    private final double data;

    public NBTTagDouble(double data) {
        this.data = data;
    }

    @Override
    public Number number() {
        return data;
    }

    @Override
    public byte func_74732_a() {
        return 6;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagDouble(data);
    }
}
