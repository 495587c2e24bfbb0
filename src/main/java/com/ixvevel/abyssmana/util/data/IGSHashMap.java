/*
 * Extends IGS to map-valued data, adding reads and writes of one entry by key.
 */
package com.ixvevel.abyssmana.util.data;

import java.util.HashMap;

import net.minecraft.nbt.NBTTagCompound;

public interface IGSHashMap<K, V> extends IGS<HashMap<K, V>> {
    V getV(NBTTagCompound tagCompound, K k);

    void setV(NBTTagCompound tagCompound, K k, V v);

    int getLong();
}
