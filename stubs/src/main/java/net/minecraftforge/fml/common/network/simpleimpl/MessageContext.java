// Stand-in for the host (Minecraft 1.12.2 / Forge): where a received message came from.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
    /** The side receiving the message. */
    public final Side side;
    private final NetHandlerPlayServer serverHandler;

    public MessageContext(Side side, NetHandlerPlayServer serverHandler) {
        this.side = side;
        this.serverHandler = serverHandler;
    }

    /** On the server: the connection of the player who sent the message. */
    public NetHandlerPlayServer getServerHandler() {
        if (serverHandler == null) throw new IllegalStateException("No server handler on the " + side + " side");
        return serverHandler;
    }
}
