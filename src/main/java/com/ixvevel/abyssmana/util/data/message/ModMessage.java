package com.ixvevel.abyssmana.util.data.message;

import com.ixvevel.abyssmana.util.data.AllNBT;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Base of the mod's messages. Wire format is the message id, then the subclass's dataToBytes.
 * The receiving side finds its IModDataMessage again through that id in AllNBT.MOD_DATA.
 */
public abstract class ModMessage<DATA> implements IMessage {
    private IModDataMessage iModDataMessage;
    private DATA data;

    /**
     * Used by the channel on the receiving side; fromBytes then fills the message.
     */
    public ModMessage() {
    }

    public ModMessage(IModDataMessage iModDataMessage, DATA data) {
        this.iModDataMessage = iModDataMessage;
        this.data = data;
    }

    public IModDataMessage getIModDataMessage() {
        return iModDataMessage;
    }

    public DATA getData() {
        return data;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.iModDataMessage = AllNBT.MOD_DATA.get(buf.readInt());
        this.data = dataFromBytes(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.iModDataMessage.getID());
        dataToBytes(buf);
    }

    public abstract void dataToBytes(ByteBuf buf);

    public abstract DATA dataFromBytes(ByteBuf buf);
}
