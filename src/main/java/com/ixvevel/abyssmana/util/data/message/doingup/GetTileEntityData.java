/*
 * Registers a message with an empty payload that travels to the server, following the same steps
 * as the other message types. The constructor lists this object in AllNBT.MOD_DATA_MESSAGE_LIST
 * and registers it on the event bus. addThis registers the message and its handler for the server
 * side under the given id, keeps the id and maps it in AllNBT.MOD_DATA. On the wire the message
 * carries only the id ModMessage writes, so the server's handler stores null as the received data.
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
 * Client-to-server request with no payload, which nothing sends.
 */
public class GetTileEntityData implements IModDataMessage<Object> {
    /**
     * Set only by addThis, and written as the first int of every message that is sent.
     */
    public int id;

    public GetTileEntityData() {
        AllNBT.MOD_DATA_MESSAGE_LIST.add(this);
        MinecraftForge.EVENT_BUS.register(this);

    }

    @Override
    public void addThis(int id, SimpleNetworkWrapper INSTANCE) {
        INSTANCE.registerMessage(GetTileEntityDataMessageHandler.class, GetTileEntityDataMessage.class, id, this.getSide());
        this.id = id;
        AllNBT.MOD_DATA.put(id, this);
    }

    @Override
    public Side getSide() {
        return Side.SERVER;
    }

    @Override
    public int getID() {
        return this.id;
    }

    @Override
    public ModMessage<Object> getData(Object o) {
        return new GetTileEntityDataMessage(this, o);
    }

    public static class GetTileEntityDataMessage extends ModMessage<Object> {

        public GetTileEntityDataMessage() {
        }

        /**
         * The Object is kept only on the sending side; dataToBytes writes nothing from it, so the
         * receiver always gets null.
         */
        public GetTileEntityDataMessage(IModDataMessage iModDataMessage, Object o) {
            super(iModDataMessage, o);
        }

        @Override
        public void dataToBytes(ByteBuf buf) {

        }

        @Override
        public Object dataFromBytes(ByteBuf buf) {
            return null;
        }
    }

    public static class GetTileEntityDataMessageHandler extends ModMessageHandler<GetTileEntityDataMessage> {
    }
}
