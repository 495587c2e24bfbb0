// Stand-in for the host (Minecraft 1.12.2 / Forge): the string NBT tag.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString() {
        this("");
    }

    public NBTTagString(String data) {
        if (data == null) throw new NullPointerException("Null string not allowed");
        this.data = data;
    }

    public String func_150285_a_() {
        return data;
    }

    @Override
    public byte func_74732_a() {
        return 8;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagString(data);
    }

    @Override
    public boolean func_82582_d() {
        return data.isEmpty();
    }

    @Override
    public String toString() {
        // Only double quotes are escaped here; Minecraft also escapes backslashes.
        return '"' + data.replace("\"", "\\\"") + '"';
    }
}
