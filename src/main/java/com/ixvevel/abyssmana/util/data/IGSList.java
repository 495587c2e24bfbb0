/*
 * Extends IGS to list-valued data, adding reads and writes of one element by index.
 */
package com.ixvevel.abyssmana.util.data;

import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

public interface IGSList<V> extends IGS<List<V>> {

    V getV(NBTTagCompound tagCompound, int num);

    void setV(NBTTagCompound tagCompound, int num, V v);

    int getLong();
}
