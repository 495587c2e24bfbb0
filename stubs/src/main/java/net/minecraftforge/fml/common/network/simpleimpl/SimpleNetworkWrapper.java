// Stand-in for the host (Minecraft 1.12.2 / Forge): a mod channel; every message really goes through its bytes.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * One JVM holds the server and at most one client (single player): a message to a player reaches the
 * client only when that player is the client's own player. A packet is a discriminator byte then toBytes.
 */
public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Integer, Class<? extends IMessage>> byId = new HashMap<>();
    private final Map<Class<? extends IMessage>, Integer> idOf = new HashMap<>();
    private final Map<Side, Map<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String channelName) {
        this.name = channelName;
        for (Side s : Side.values()) handlers.put(s, new HashMap<>());
    }

    /** The handler runs on the given side when a message of this type arrives there. */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        if (discriminator < 0 || discriminator > 255) throw new IllegalArgumentException("Discriminator out of range: " + discriminator);
        Class<? extends IMessage> old = byId.get(discriminator);
        if (old != null && old != requestMessageType)
            throw new IllegalArgumentException("Discriminator " + discriminator + " on channel " + name + " already used by " + old.getName());
        byId.put(discriminator, requestMessageType);
        idOf.put(requestMessageType, discriminator);
        handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) newInstance(messageHandler));
    }

    public void sendToServer(IMessage message) {
        ByteBuf bytes = encode(message);
        Minecraft mc = Minecraft.func_71410_x();
        MinecraftServer server = MinecraftServer.current();
        // Forge sends this over the client's connection to whatever server it joined; this stub
        // hands it only to a server running in this JVM, picking the sender by name, and drops it
        // otherwise.
        if (Loader.side() != Side.CLIENT || mc == null || mc.field_71439_g == null || server == null) return; // not connected
        for (EntityPlayerMP p : server.getPlayers())
            if (p.func_70005_c_().equals(mc.field_71439_g.func_70005_c_())) {
                deliver(Side.SERVER, bytes, p);
                return;
            }
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        List<EntityPlayerMP> one = new ArrayList<>();
        one.add(player);
        sendToPlayers(message, one);
    }

    public void sendToAll(IMessage message) {
        sendToPlayers(message, players());
    }

    public void sendToDimension(IMessage message, int dimensionId) {
        List<EntityPlayerMP> in = new ArrayList<>();
        for (EntityPlayerMP p : players())
            if (p.field_70170_p.field_73011_w.getDimension() == dimensionId) in.add(p);
        sendToPlayers(message, in);
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        List<EntityPlayerMP> in = new ArrayList<>();
        for (EntityPlayerMP p : players()) {
            double dx = p.field_70165_t - point.x, dy = p.field_70163_u - point.y, dz = p.field_70161_v - point.z;
            if (p.field_70170_p.field_73011_w.getDimension() == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range)
                in.add(p);
        }
        sendToPlayers(message, in);
    }

    private static List<EntityPlayerMP> players() {
        MinecraftServer server = MinecraftServer.current();
        return server == null ? new ArrayList<EntityPlayerMP>() : server.getPlayers();
    }

    /** Encodes once; delivers to the client if its own player is among the targets. */
    private void sendToPlayers(IMessage message, List<EntityPlayerMP> targets) {
        ByteBuf bytes = encode(message);
        Minecraft mc = Minecraft.func_71410_x();
        // Forge sends the packet to every target; here only the local client's own player among
        // the targets gets it, and every other player gets nothing.
        if (Loader.side() != Side.CLIENT || mc == null || mc.field_71439_g == null) return; // remote clients only
        for (EntityPlayerMP p : targets)
            if (p.func_70005_c_().equals(mc.field_71439_g.func_70005_c_())) {
                deliver(Side.CLIENT, bytes, p);
                return;
            }
    }

    private ByteBuf encode(IMessage message) {
        Integer id = idOf.get(message.getClass());
        if (id == null) throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + name);
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(id);
        message.toBytes(buf);
        return buf;
    }

    /** Decodes a fresh message, calls the receiving side's handler and sends back its reply. */
    private void deliver(Side to, ByteBuf bytes, EntityPlayerMP player) {
        Class<? extends IMessage> type = byId.get((int) bytes.readUnsignedByte());
        IMessage message = newInstance(type);
        message.fromBytes(bytes);
        bytes.release();
        IMessageHandler<IMessage, IMessage> handler = handlers.get(to).get(type);
        if (handler == null) throw new IllegalStateException("No handler for " + type.getName() + " on the " + to + " side");
        // The handler runs at once on the thread that sent the message; Forge runs it later, on a
        // network thread, once the packet arrives.
        IMessage reply = handler.onMessage(message, new MessageContext(to, to == Side.SERVER ? new NetHandlerPlayServer(player) : null));
        if (reply != null) {
            if (to == Side.SERVER) sendTo(reply, player);
            else sendToServer(reply);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make a " + type.getName() + " (it needs a no-argument constructor)", e);
        }
    }
}
