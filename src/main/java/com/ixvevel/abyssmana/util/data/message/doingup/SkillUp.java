/*
 * Sends a request from the client to the server to either use the skill items in given skill slots
 * or swap them with the main hand. SkillUpData carries the slot list and the mode. The message
 * writes the count, the slots and the mode flag, and reads them back with a check on the count.
 * The handler runs on the server thread, reads the sender's mana capability and applies the mode
 * to each slot in list order.
 */
package com.ixvevel.abyssmana.util.data.message.doingup;

import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.playermana.IHasSkill;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.data.message.IModDataMessage;
import com.ixvevel.abyssmana.util.data.message.ModMessage;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class SkillUp implements IModDataMessage<SkillUp.SkillUpData> {
    public int id;

    public SkillUp() {
        AllNBT.MOD_DATA_MESSAGE_LIST.add(this);
        MinecraftForge.EVENT_BUS.register(this);

    }

    @Override
    public void addThis(int id, SimpleNetworkWrapper INSTANCE) {
        INSTANCE.registerMessage(SkillUpMessageHandler.class, SkillUpMessage.class, id, this.getSide());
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
    public ModMessage<SkillUpData> getData(SkillUpData skillUpData) {
        return new SkillUpMessage(this, skillUpData);
    }

    /**
     * slots holds skill slot indices. swapWithHand true means swap with the main hand, and false
     * means use the skill.
     */
    public static class SkillUpData {
        public List<Integer> slots;
        public boolean swapWithHand;
        public SkillUpData(int i, boolean b) {
            this.swapWithHand = b;
            // The single slot is wrapped in a mutable list, so both constructors leave slots as a
            // List.
            slots = new ArrayList<>(Collections.singletonList(i));
        }
        public SkillUpData(List<Integer> ints, boolean b) {
            this.swapWithHand = b;
            // The given list is kept as it is, not copied.
            slots = ints;
        }
    }

    public static class SkillUpMessage extends ModMessage<SkillUpData> {

        public SkillUpMessage() {
        }

        public SkillUpMessage(IModDataMessage iModDataMessage, SkillUpData o) {
            super(iModDataMessage, o);
        }

        @Override
        public void dataToBytes(ByteBuf buf) {
            // Layout: slot count, one int per slot, then the mode flag as one byte; dataFromBytes
            // must read them in the same order.
            buf.writeInt(this.getData().slots.size());
            for (Integer integer : this.getData().slots) {
                buf.writeInt(integer);
            }
            buf.writeBoolean(this.getData().swapWithHand);
        }

        @Override
        public SkillUpData dataFromBytes(ByteBuf buf) {
            List<Integer> ints = new ArrayList<>();
            int i = buf.readInt();
            // Rejects a count larger than the remaining bytes can hold, before any reading. For
            // two slots the buffer holds 8 bytes of slots plus 1 for the flag; 9 / 4 = 2, so the
            // count passes, while a count of 1000 would throw.
            if (i > buf.readableBytes() / Integer.BYTES) {
                throw new IndexOutOfBoundsException("count " + i + " exceeds readable bytes " + buf.readableBytes());
            }
            for (int a = 0; a < i; a++) {
                ints.add(buf.readInt());
            }
            return new SkillUpData(ints, buf.readBoolean());
        }
    }

    public static class SkillUpMessageHandler implements IMessageHandler<SkillUpMessage, IMessage> {
        @Override
        public IMessage onMessage(SkillUpMessage message, MessageContext ctx) {
            // The player comes from the connection, so a request only ever acts on the sender's
            // own skills.
            EntityPlayerMP playerMP = ctx.getServerHandler().field_147369_b;
            playerMP.func_71121_q().func_152344_a(() -> {
                IPlayerMana iPlayerMana = playerMP.getCapability(AllCapability.I_PLAYER_MANA, null);
                if (iPlayerMana != null) {
                    SkillUpData skillUpData = message.getData();
                    if (skillUpData == null) return;
                    for (Integer slot : skillUpData.slots) {
                        // Slots must be 0 to 8; the first invalid one ends the whole task, and
                        // slots before it have already been processed.
                        if (slot < 0 || slot > 8) return;
                        ItemStack itemStack = iPlayerMana.getSkillItemStack(slot);
                        Item item = itemStack.func_77973_b();
                        if (skillUpData.swapWithHand) {
                            // The held stack goes into the skill slot and the old skill stack into
                            // the main hand, so swapping the same slot twice restores both.
                            iPlayerMana.setSkillItemStack(playerMP.func_184614_ca(), slot);
                            playerMP.func_184611_a(EnumHand.MAIN_HAND, itemStack);
                        } else {

                            // A skill is used only for a non-empty stack whose item implements
                            // IHasSkill and whose hasSkill check passes; doSkill runs only then,
                            // and its result is recorded against the item on the player.
                            if (!itemStack.func_190926_b() && item instanceof IHasSkill) {
                                IHasSkill iHasSkill = (IHasSkill) item;
                                if (iHasSkill.hasSkill(playerMP, iPlayerMana, itemStack))
                                    playerMP.func_184811_cZ().func_185145_a(item, iHasSkill.doSkill(playerMP, iPlayerMana, itemStack));

                            }
                        }

                    }
                }
            });
            return null;
        }
    }
}
