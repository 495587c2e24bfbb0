package com.ixvevel.abyssmana.util.data.message;

import com.ixvevel.abyssmana.util.data.AllNBT;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * One message type on the mod's channel. The upDataTo* sends wrap DATA with getData and send it
 * through AllNBT.INSTANCE.
 */
public interface IModDataMessage<DATA> {

    /**
     * Registers the message and its handler on the channel under id and keeps the id.
     */
    void addThis(int id, SimpleNetworkWrapper INSTANCE);

    /**
     * The side whose handler receives the message.
     */
    Side getSide();

    int getID();

    ModMessage<DATA> getData(DATA data);

    default void upDataToSERVER(DATA data) {
        AllNBT.INSTANCE.sendToServer(getData(data));
    }

    default void upDataToPlayerCLIENT(DATA data, EntityPlayerMP player) {
        AllNBT.INSTANCE.sendTo(getData(data), player);
    }

    default void upDataToAllPlayerCLIENT(DATA data) {
        AllNBT.INSTANCE.sendToAll(getData(data));
    }

    default void upDataToWorldPlayerCLIENT(DATA data, int worldid) {
        AllNBT.INSTANCE.sendToDimension(getData(data), worldid);
    }

    default void upDataToTargetPointPlayerCLIENT(DATA data, NetworkRegistry.TargetPoint targetPoint) {
        AllNBT.INSTANCE.sendToAllAround(getData(data), targetPoint);
    }

    /**
     * The last data a ModMessageHandler received for this message, or null before any arrived.
     */
    default Object receiveData() {
        return AllNBT.MOD_DATA_GET.get(this);
    }
}
