/*
 * Sends the nine skill item stacks from the server to the client as item registry names only.
 * dataToBytes writes each name as a length followed by its chars, and dataFromBytes always reads
 * back exactly nine, so the list sent must hold nine entries. Registration follows the same order
 * as the other messages: the constructor runs first, then addThis.
 */
package com.ixvevel.abyssmana.util.data.message.doingup;

import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.data.message.IModDataMessage;
import com.ixvevel.abyssmana.util.data.message.ModMessage;
import com.ixvevel.abyssmana.util.data.message.ModMessageHandler;

import io.netty.buffer.ByteBuf;

import java.util.Objects;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class SkillItemStackUp implements IModDataMessage<NonNullList<ItemStack>> {

    public int id;

    public SkillItemStackUp() {
        AllNBT.MOD_DATA_MESSAGE_LIST.add(this);
        MinecraftForge.EVENT_BUS.register(this);

    }

    @Override
    public void addThis(int id, SimpleNetworkWrapper INSTANCE) {
        INSTANCE.registerMessage(SkillItemStackUpMessageHandler.class, SkillItemStackUpMessage.class, id, this.getSide());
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
    public ModMessage<NonNullList<ItemStack>> getData(NonNullList<ItemStack> itemStacks) {
        return new SkillItemStackUpMessage(this, itemStacks);
    }

    public static class SkillItemStackUpMessage extends ModMessage<NonNullList<ItemStack>> {

        public SkillItemStackUpMessage() {
        }

        public SkillItemStackUpMessage(IModDataMessage iModDataMessage, NonNullList<ItemStack> o) {
            super(iModDataMessage, o);
        }

        @Override
        public void dataToBytes(ByteBuf buf) {
            for (ItemStack datum : this.getData()) {
                // Only the item's registry name is sent; count and NBT are not, so the client
                // rebuilds a plain stack of that item. An empty slot is also sent under its item's
                // name.
                char[] namechar = datum.func_77973_b().getRegistryName().toString().toCharArray();
                buf.writeInt(namechar.length);
                for (char c : namechar) {
                    // writeChar emits two bytes per char, so a name of 20 chars takes 4 + 40
                    // bytes.
                    buf.writeChar(c);
                }

            }
        }

        @Override
        public NonNullList<ItemStack> dataFromBytes(ByteBuf buf) {
            // Slots start empty, and all nine are overwritten below.
            NonNullList<ItemStack> stackList = NonNullList.func_191197_a(9, ItemStack.field_190927_a);
            for (int i = 0; i < 9; i++){
                int num = buf.readInt();
                StringBuilder sb = new StringBuilder();
                for (int a = 0; a < num; a++) {
                    sb.append(buf.readChar());
                }

                // A name the registry cannot resolve makes requireNonNull throw, so decoding fails
                // instead of leaving the slot empty.
                stackList.set(i, new ItemStack(Objects.requireNonNull(Item.func_111206_d(new String(sb)))));
            }

            return stackList;
        }
    }

    public static class SkillItemStackUpMessageHandler extends ModMessageHandler<SkillItemStackUpMessage> {
    }
}
