// Stand-in for the host (Minecraft 1.12.2 / Forge): the list NBT tag (all elements of one type).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private final List<NBTBase> tagList = new ArrayList<>();
    private byte tagType = 0;

    @Override
    public byte func_74732_a() {
        return 9;
    }

    /** appendTag: a tag of another type than the list's is refused with a warning. */
    public void func_74742_a(NBTBase tag) {
        // A type-0 tag is dropped silently here; Minecraft logs a warning before dropping it.
        if (tag.func_74732_a() == 0) return;
        if (tagType == 0) tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a()) {
            System.err.println("WARN: Adding mismatching tag types to tag list");
            return;
        }
        tagList.add(tag);
    }

    public NBTBase func_179238_g(int i) {
        // An out-of-range index gives a new compound here, where Minecraft gives an end tag.
        return i >= 0 && i < tagList.size() ? tagList.get(i) : new NBTTagCompound();
    }

    public NBTTagCompound func_150305_b(int i) {
        NBTBase tag = func_179238_g(i);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public String func_150307_f(int i) {
        NBTBase tag = func_179238_g(i);
        // A non-string element gives "" here, while Minecraft returns that element's toString.
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public int func_74745_c() {
        return tagList.size();
    }

    public int func_150303_d() {
        return tagType;
    }

    @Override
    public boolean func_82582_d() {
        return tagList.isEmpty();
    }

    @Override
    public Iterator<NBTBase> iterator() {
        return tagList.iterator();
    }

    @Override
    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList) copy.tagList.add(tag.func_74737_b());
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && tagList.equals(((NBTTagList) o).tagList);
    }

    @Override
    public int hashCode() {
        return tagList.hashCode();
    }

    @Override
    public String toString() {
        return tagList.toString();
    }
}
