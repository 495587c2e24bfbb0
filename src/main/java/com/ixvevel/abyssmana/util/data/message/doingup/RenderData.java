/*
 * Declares a message bound for the client whose payload is a TileEntityData. The constructor adds
 * this object to AllNBT.MOD_DATA_MESSAGE_LIST and the event bus. addThis registers
 * RenderDataMessage with its handler for the client side under the given id and maps that id in
 * AllNBT.MOD_DATA. The payload takes no bytes, so the wire holds only the id, and the receiver
 * builds a fresh empty TileEntityData that the handler stores for receiveData.
 */
package com.ixvevel.abyssmana.util.data.message.doingup;

import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.data.message.IModDataMessage;
import com.ixvevel.abyssmana.util.data.message.ModMessage;
import com.ixvevel.abyssmana.util.data.message.ModMessageHandler;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Server-to-client tile entity render data. AllNBT marks it deprecated and nothing sends it.
 */
public class RenderData implements IModDataMessage<RenderData.TileEntityData> {
    /**
     * Set only by addThis; ModMessage.toBytes writes it first so the receiver can find this object
     * in AllNBT.MOD_DATA.
     */
    public int id;

    public RenderData() {
        AllNBT.MOD_DATA_MESSAGE_LIST.add(this);
        MinecraftForge.EVENT_BUS.register(this);

    }

    @Override
    public void addThis(int id, SimpleNetworkWrapper INSTANCE) {
        INSTANCE.registerMessage(RenderDataMessageHandler.class, RenderDataMessage.class, id, this.getSide());
        this.id = id;
        AllNBT.MOD_DATA.put(id, this);
    }

    @Override
    public Side getSide() {
        return Side.CLIENT;
    }

    @Override
    public int getID() {
        return this.id;
    }

    @Override
    public ModMessage<TileEntityData> getData(TileEntityData tileEntityData) {
        return new RenderDataMessage(this, tileEntityData);
    }

    /**
     * Carries nothing yet.
     */
    public static class TileEntityData {
    }

    public static class RenderDataMessage extends ModMessage<TileEntityData> {

        public RenderDataMessage() {
        }

        public RenderDataMessage(IModDataMessage iModDataMessage, TileEntityData o) {
            super(iModDataMessage, o);
        }

        @Override
        public void dataToBytes(ByteBuf buf) {

        }

        /**
         * Returns a new object rather than null, so receiveData gives a non-null TileEntityData
         * once any message has arrived.
         */
        @Override
        public TileEntityData dataFromBytes(ByteBuf buf) {
            return new TileEntityData();
        }
    }

    public static class RenderDataMessageHandler extends ModMessageHandler<RenderDataMessage> {
    }
}
