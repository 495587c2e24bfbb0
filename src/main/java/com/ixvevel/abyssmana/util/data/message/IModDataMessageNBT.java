/*
 * Combines a network message with an NBT accessor so callers can send straight from a compound.
 * Each default method first extracts the value with get, then passes it to the matching upData
 * overload of IModDataMessage. The targets are the server, one player, all players, one world or a
 * target point.
 */
package com.ixvevel.abyssmana.util.data.message;

import com.ixvevel.abyssmana.util.data.IGS;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public interface IModDataMessageNBT<DATA> extends IModDataMessage<DATA>, IGS<DATA> {

    default void upDataToSERVER(NBTTagCompound data) {
        upDataToSERVER(get(data));
    }

    default void upDataToPlayerCLIENT(NBTTagCompound data, EntityPlayerMP player) {
        upDataToPlayerCLIENT(get(data), player);
    }

    default void upDataToAllPlayerCLIENT(NBTTagCompound data) {
        upDataToAllPlayerCLIENT(get(data));
    }

    default void upDataToWorldPlayerCLIENT(NBTTagCompound data, int worldid) {
        upDataToWorldPlayerCLIENT(get(data), worldid);
    }

    default void upDataToTargetPointPlayerCLIENT(NBTTagCompound data, NetworkRegistry.TargetPoint targetPoint) {
        upDataToTargetPointPlayerCLIENT(get(data), targetPoint);
    }

}
