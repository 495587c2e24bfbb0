package com.ixvevel.abyssmana.util.data.message;

import com.ixvevel.abyssmana.util.data.AllNBT;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Keeps the received data in AllNBT.MOD_DATA_GET under its message, where receiveData reads it.
 * Each new message replaces the last one.
 */
public class ModMessageHandler<M extends ModMessage<?>> implements IMessageHandler<M, IMessage> {
    @Override
    public IMessage onMessage(M message, MessageContext ctx) {
        AllNBT.MOD_DATA_GET.put(message.getIModDataMessage(), message.getData());
        return null;
    }
}
