/*
 * Sends a Control from the server to a client. The constructor adds this object to
 * AllNBT.MOD_DATA_MESSAGE_LIST and the Forge event bus; addThis later registers ControlUpMessage
 * with its handler on the client side, keeps the id and maps it in AllNBT.MOD_DATA. A send wraps
 * the Control in a ControlUpMessage, which writes it with Control.toByteBuf after the id. The
 * client rebuilds it with Control.fromByteBuf and the handler stores it for receiveData.
 */
package com.ixvevel.abyssmana.util.data.message.doingup;

import com.ixvevel.abyssmana.util.capability.control.Control;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.data.message.IModDataMessage;
import com.ixvevel.abyssmana.util.data.message.ModMessage;
import com.ixvevel.abyssmana.util.data.message.ModMessageHandler;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Server-to-client copy of the player's network state, read by the HUD through receiveData.
 */
public class ControlUp implements IModDataMessage<Control> {
    /**
     * Set only by addThis, which must run before any send because ModMessage.toBytes writes this
     * id first.
     */
    public int id;

    public ControlUp() {
        AllNBT.MOD_DATA_MESSAGE_LIST.add(this);
        MinecraftForge.EVENT_BUS.register(this);

    }

    @Override
    public void addThis(int id, SimpleNetworkWrapper INSTANCE) {
        INSTANCE.registerMessage(ControlUpMessageHandler.class, ControlUpMessage.class, id, this.getSide());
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
    public ModMessage<Control> getData(Control control) {
        return new ControlUpMessage(this, control);
    }

    public static class ControlUpMessage extends ModMessage<Control> {

        public ControlUpMessage() {
        }

        public ControlUpMessage(IModDataMessage iModDataMessage, Control o) {
            super(iModDataMessage, o);
        }

        @Override
        public void dataToBytes(ByteBuf buf) {
            // Writes the Control passed to ControlUp.getData, so that value must not be null when
            // the message is sent.
            this.getData().toByteBuf(buf);
        }

        @Override
        public Control dataFromBytes(ByteBuf buf) {
            return Control.fromByteBuf(buf);
        }
    }

    public static class ControlUpMessageHandler extends ModMessageHandler<ControlUpMessage> {
    }
}
