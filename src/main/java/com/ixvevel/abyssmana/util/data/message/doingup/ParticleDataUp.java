/*
 * Sends a list of particle effects from the server to the client and plays each one there. As with
 * the other messages, the constructor enlists the instance in AllNBT, addThis later registers it
 * under an id, and getData wraps a list for sending. Each entry is written as a start position, an
 * end position and an int looked up in GenerateParticle.IGEN_INT, and it is rebuilt on the client
 * from those three values.
 */
package com.ixvevel.abyssmana.util.data.message.doingup;

import com.ixvevel.abyssmana.particle.generate.GenerateParticle;
import com.ixvevel.abyssmana.particle.generate.ParticleData;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.data.message.IModDataMessage;
import com.ixvevel.abyssmana.util.data.message.ModMessage;
import com.ixvevel.abyssmana.util.pos.Pos;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class ParticleDataUp implements IModDataMessage<List<ParticleData>> {
    int id;

    public ParticleDataUp() {
        AllNBT.MOD_DATA_MESSAGE_LIST.add(this);
        MinecraftForge.EVENT_BUS.register(this);

    }

    @Override
    public void addThis(int id, SimpleNetworkWrapper INSTANCE) {
        INSTANCE.registerMessage(ParticleDataMessageHandler.class, ParticleDataUpMessage.class, id, this.getSide());
        this.id = id;
        AllNBT.MOD_DATA.put(id, this);

    }

    @Override
    public Side getSide() {
        // Registered for the client side, so the server is the sender.
        return Side.CLIENT;
    }

    @Override
    public int getID() {
        return this.id;
    }

    @Override
    public ModMessage<List<ParticleData>> getData(List<ParticleData> particleData) {
        return new ParticleDataUpMessage(this, particleData);
    }

    public static class ParticleDataUpMessage extends ModMessage<List<ParticleData>> {

        public ParticleDataUpMessage() {
        }

        public ParticleDataUpMessage(IModDataMessage iModDataMessage, List<ParticleData> o) {
            super(iModDataMessage, o);
        }

        @Override
        public void dataToBytes(ByteBuf buf) {
            // The count prefix tells dataFromBytes how many entries follow; an empty list is sent
            // as just 0.
            buf.writeInt(this.getData().size());
            for (ParticleData particleData : this.getData()) {
                particleData.start.writePos(buf);
                particleData.end.writePos(buf);
                // Only the generator's int from IGEN_INT is sent, not the generator itself, so
                // every generator used must have an entry there.
                buf.writeInt(GenerateParticle.IGEN_INT.get(particleData.iGenerateParticle));
            }
        }

        @Override
        public List<ParticleData> dataFromBytes(ByteBuf buf) {

            List<ParticleData> particleData = new ArrayList<>();
            int i = buf.readInt();
            for (int a = 0; a < i; a++) {
                // Values are read in the order they were written: start, end, then the int; the
                // first argument is null and only the positions and the int come from the buffer.
                particleData.add(new ParticleData(null, new Pos(buf), new Pos(buf), buf.readInt()));
            }

            return particleData;
        }
    }

    public static class ParticleDataMessageHandler implements IMessageHandler<ParticleDataUpMessage, IMessage> {
        @Override
        public IMessage onMessage(ParticleDataUpMessage message, MessageContext ctx) {
            // The handler runs on the network thread; the particles are made on the client's.
            Minecraft.func_71410_x().func_152344_a(() -> {
                // Entries play in list order on the client thread.
                for (ParticleData datum : message.getData()) {
                    datum.doParticle();
                }
            });
            return null;
        }
    }

}
