/*
 * Each nested class is a named accessor that reads and writes one value of a fixed type in a tag
 * compound. Every kind extends NameNBT, which holds the key and answers deathRetainData, so a
 * subclass only supplies get and set for its type. StringName, ListBlockPosNBT and
 * ListItemStackNBT write a fresh list tag on set and build a new ArrayList on get, so the list a
 * caller holds is never the one stored in the tag. ItemNBT stores only a string and looks the item
 * up again in the Forge item registry when it reads.
 */
package com.ixvevel.abyssmana.util.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The IGS kinds AllNBT is built from. Each reads and writes one value under the name it is given.
 * A missing key reads as 0, false, "" or an empty list; a missing item or tag reads as null.
 */
public class ModData {

    /**
     * Holds the key that every get and set of a subclass uses; two accessors built with the same
     * name read and write the same entry, and each set overwrites the other's value.
     */
    public abstract static class NameNBT<V> implements IGS<V> {
        private final String name;

        public NameNBT(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        /**
         * Every kind in this class answers false, since none of them overrides this method.
         */
        @Override
        public boolean deathRetainData() {
            return false;
        }
    }

    public static class IntNBT extends NameNBT<Integer> {
        public IntNBT(String name) {
            super(name);
        }

        @Override
        public Integer get(NBTTagCompound tagCompound) {
            return tagCompound.func_74762_e(getName());
        }

        @Override
        public void set(NBTTagCompound tagCompound, Integer integer) {
            // The Integer is unboxed for the call, so a null value throws NullPointerException
            // before anything is written.
            tagCompound.func_74768_a(getName(), integer);
        }
    }

    public static class BooleanNBT extends NameNBT<Boolean> {
        public BooleanNBT(String name) {
            super(name);
        }

        @Override
        public Boolean get(NBTTagCompound tagCompound) {
            return tagCompound.func_74767_n(getName());
        }

        @Override
        public void set(NBTTagCompound tagCompound, Boolean b) {
            // As with IntNBT, a null Boolean throws NullPointerException when it is unboxed.
            tagCompound.func_74757_a(getName(), b);
        }
    }

    public static class StringNBT extends NameNBT<String> {
        public StringNBT(String name) {
            super(name);
        }

        @Override
        public String get(NBTTagCompound tagCompound) {
            return tagCompound.func_74779_i(getName());
        }

        /**
         * null is saved as "", since an owner name may be null when its block is saved.
         */
        @Override
        public void set(NBTTagCompound tagCompound, String s) {
            tagCompound.func_74778_a(getName(), s == null ? "" : s);
        }
    }

    public static class StringName extends NameNBT<List<String>> {
        public StringName(String name) {
            super(name);
        }

        @Override
        public List<String> get(NBTTagCompound tagCompound) {
            // The list is read with a fixed element type that has to match the NBTTagString
            // entries set writes. Example: set with ["a", "b"] writes two entries, and get walks
            // indices 0 and 1 to return a new list equal to the one saved.
            NBTTagList tagList = tagCompound.func_150295_c(getName(), 8);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < tagList.func_74745_c(); i++) list.add(tagList.func_150307_f(i));
            return list;
        }

        @Override
        public void set(NBTTagCompound tagCompound, List<String> list) {
            NBTTagList tagList = new NBTTagList();
            // The loop iterates list directly, so a null list throws NullPointerException and no
            // tag is stored under the name.
            for (String s : list) tagList.func_74742_a(new NBTTagString(s));
            tagCompound.func_74782_a(getName(), tagList);
        }
    }

    /**
     * Saved by registry name.
     */
    public static class ItemNBT extends NameNBT<Item> {
        public ItemNBT(String name) {
            super(name);
        }

        @Override
        public Item get(NBTTagCompound tagCompound) {
            // The key is checked first, so a missing entry returns null without any registry
            // lookup.
            if (!tagCompound.func_74764_b(getName())) return null;
            return ForgeRegistries.ITEMS.getValue(new ResourceLocation(tagCompound.func_74779_i(getName())));
        }

        @Override
        public void set(NBTTagCompound tagCompound, Item item) {
            // Both item and its registry name are dereferenced here, so item must be non-null and
            // must already have a registry name.
            tagCompound.func_74778_a(getName(), item.getRegistryName().toString());
        }
    }

    public static class NBTNBT extends NameNBT<NBTBase> {
        public NBTNBT(String name) {
            super(name);
        }

        @Override
        public NBTBase get(NBTTagCompound tagCompound) {
            return tagCompound.func_74781_a(getName());
        }

        @Override
        public void set(NBTTagCompound tagCompound, NBTBase nbtBase) {
            tagCompound.func_74782_a(getName(), nbtBase);
        }
    }

    public static class ListNBT extends NameNBT<NBTTagList> {
        public ListNBT(String name) {
            super(name);
        }

        @Override
        public NBTTagList get(NBTTagCompound tagCompound) {
            // The cast throws ClassCastException when the name holds some other kind of tag.
            return (NBTTagList) tagCompound.func_74781_a(getName());
        }

        @Override
        public void set(NBTTagCompound tagCompound, NBTTagList tagList) {
            tagCompound.func_74782_a(getName(), tagList);
        }
    }

    /**
     * Each position is saved as its long form, in order.
     */
    public static class ListBlockPosNBT extends NameNBT<List<BlockPos>> {
        public ListBlockPosNBT(String name) {
            super(name);
        }

        @Override
        public List<BlockPos> get(NBTTagCompound tagCompound) {
            NBTTagList tagList = tagCompound.func_150295_c(getName(), 4);
            List<BlockPos> list = new ArrayList<>();
            // Each entry is cast to NBTTagLong, matching what set writes, and turned back into a
            // position from its long. Example: two positions saved in order come back as two new
            // positions in the same order.
            for (int i = 0; i < tagList.func_74745_c(); i++) list.add(BlockPos.func_177969_a(((NBTTagLong) tagList.func_179238_g(i)).func_150291_c()));
            return list;
        }

        @Override
        public void set(NBTTagCompound tagCompound, List<BlockPos> list) {
            NBTTagList tagList = new NBTTagList();
            for (BlockPos blockPos : list) tagList.func_74742_a(new NBTTagLong(blockPos.func_177986_g()));
            tagCompound.func_74782_a(getName(), tagList);
        }
    }

    /**
     * Every stack is saved in order, empty ones included, so a list reads back at its written size.
     */
    public static class ListItemStackNBT extends NameNBT<List<ItemStack>> {
        public ListItemStackNBT(String name) {
            super(name);
        }

        @Override
        public List<ItemStack> get(NBTTagCompound tagCompound) {
            NBTTagList tagList = tagCompound.func_150295_c(getName(), 10);
            List<ItemStack> list = new ArrayList<>();
            // Each compound entry becomes a new ItemStack, so the result holds new stack objects
            // rather than the ones that were saved.
            for (int i = 0; i < tagList.func_74745_c(); i++) list.add(new ItemStack(tagList.func_150305_b(i)));
            return list;
        }

        @Override
        public void set(NBTTagCompound tagCompound, List<ItemStack> list) {
            NBTTagList tagList = new NBTTagList();
            // Each stack is written into its own new compound and appended, so the list keeps the
            // same order and the same size as the stacks given.
            for (ItemStack itemStack : list) tagList.func_74742_a(itemStack.func_77955_b(new NBTTagCompound()));
            tagCompound.func_74782_a(getName(), tagList);
        }
    }
}
