/*
 * Typed accessor contract for reading and writing one named value in an NBT compound.
 */
package com.ixvevel.abyssmana.util.data;

import net.minecraft.nbt.NBTTagCompound;

public interface IGS<V> {

    V get(NBTTagCompound tagCompound);

    void set(NBTTagCompound tagCompound, V v);

    String getName();

    boolean deathRetainData();

}
