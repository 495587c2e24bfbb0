/*
 * Message type whose data is a map read from and written to NBT.
 */
package com.ixvevel.abyssmana.util.data.message;

import com.ixvevel.abyssmana.util.data.IGSHashMap;

import java.util.HashMap;

public interface IModDataMessageNBTMap<K, DATA> extends IModDataMessageNBT<HashMap<K, DATA>>, IGSHashMap<K, DATA> {
}
