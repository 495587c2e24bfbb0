// Stand-in for the host (Minecraft 1.12.2 / Forge): the compound NBT tag; a missing or mistyped key reads as 0 / false / "" / empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    /**
     * Keeps insertion order, so func_179237_a, func_74737_b and toString walk keys in the order
     * they were added, unlike the game's compound, which uses a hash map whose order does not
     * follow insertion.
     */
    private final Map<String, NBTBase> tagMap = new LinkedHashMap<>();

    @Override
    public byte func_74732_a() {
        return 10;
    }

    public void func_74782_a(String key, NBTBase value) {
        if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        tagMap.put(key, value);
    }

    public void func_74774_a(String key, byte value) { tagMap.put(key, new NBTTagByte(value)); }
    public void func_74777_a(String key, short value) { tagMap.put(key, new NBTTagShort(value)); }
    public void func_74768_a(String key, int value) { tagMap.put(key, new NBTTagInt(value)); }
    public void func_74772_a(String key, long value) { tagMap.put(key, new NBTTagLong(value)); }
    public void func_74778_a(String key, String value) { tagMap.put(key, new NBTTagString(value)); }
    public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); }

    public NBTBase func_74781_a(String key) {
        return tagMap.get(key);
    }

    public byte func_150299_b(String key) {
        NBTBase tag = tagMap.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    /** hasKey with a type; 99 accepts any number. */
    public boolean func_150297_b(String key, int type) {
        int id = func_150299_b(key);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    private NBTPrimitive num(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTPrimitive ? (NBTPrimitive) tag : null;
    }

    public byte func_74771_c(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.func_150290_f(); }
    public short func_74765_d(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.func_150289_e(); }
    public int func_74762_e(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.func_150287_d(); }
    public long func_74763_f(String key) { NBTPrimitive p = num(key); return p == null ? 0L : p.func_150291_c(); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public String func_74779_i(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** getTagList: the list under key if its elements have the given type (or it is empty), else an empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tagMap.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_82582_d() || list.func_150303_d() == type) return list;
        }
        return new NBTTagList();
    }

    @Override
    public boolean func_82582_d() {
        return tagMap.isEmpty();
    }

    /** merge: copies other's tags into this one, merging nested compounds. */
    public void func_179237_a(NBTTagCompound other) {
        for (Map.Entry<String, NBTBase> e : other.tagMap.entrySet()) {
            NBTBase mine = tagMap.get(e.getKey());
            if (e.getValue() instanceof NBTTagCompound && mine instanceof NBTTagCompound)
                ((NBTTagCompound) mine).func_179237_a((NBTTagCompound) e.getValue());
            else tagMap.put(e.getKey(), e.getValue().func_74737_b());
        }
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && tagMap.equals(((NBTTagCompound) o).tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            // Keys are printed bare, unlike the game's compound, which quotes and escapes any key
            // holding characters other than letters, digits and a few symbols.
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
