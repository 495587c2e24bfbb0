// Stand-in for the host (Minecraft 1.12.2 / Forge): handles a received message; a returned message is sent back as the reply.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
