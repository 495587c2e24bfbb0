/*
 * Defines a packet with no payload, sent to the server, that acts on the block the sender is
 * looking at according to what they hold. The constructor enlists the instance in AllNBT's message
 * list, and addThis later registers the message and handler under an id and records the instance
 * in AllNBT.MOD_DATA, so getID means nothing before that call. The handler finds the targeted tile
 * entity and either upgrades it through its bind capability using a held UpCrystalOreBlock item,
 * or changes its transfer capability's item filter.
 */
package com.ixvevel.abyssmana.util.data.message.doingup;

import com.ixvevel.abyssmana.block.crystalore.UpCrystalOreBlock;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.transfer.ITransfer;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.data.message.IModDataMessage;
import com.ixvevel.abyssmana.util.data.message.ModMessage;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class DoingUp implements IModDataMessage<Object> {
    /**
     * Channel discriminator; stays 0 until addThis assigns it.
     */
    public int id;

    public DoingUp() {
        AllNBT.MOD_DATA_MESSAGE_LIST.add(this);
        MinecraftForge.EVENT_BUS.register(this);

    }

    @Override
    public void addThis(int id, SimpleNetworkWrapper INSTANCE) {
        // The side given here is the one where the handler runs, so this message is handled on the
        // server.
        INSTANCE.registerMessage(DoingUpMessageHandler.class, DoingUpMessage.class, id, this.getSide());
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
        // The argument is ignored: the message carries no data and only its type matters.
        return new DoingUpMessage(this, new Object());
    }

    public static class DoingUpMessage extends ModMessage<Object> {

        public DoingUpMessage() {
        }

        public DoingUpMessage(IModDataMessage iModDataMessage, Object o) {
            super(iModDataMessage, o);
        }

        /**
         * Nothing is written, so dataFromBytes has nothing to read and returns null; the handler
         * never reads the payload.
         */
        @Override
        public void dataToBytes(ByteBuf buf) {

        }

        @Override
        public Object dataFromBytes(ByteBuf buf) {
            return null;
        }
    }

    public static class DoingUpMessageHandler implements IMessageHandler<DoingUpMessage, IMessage> {
        @Override
        public IMessage onMessage(DoingUpMessage message, MessageContext ctx) {

            // The player comes from the connection, not from the packet, so the target is always
            // what the sender sees.
            EntityPlayerMP playerMP = ctx.getServerHandler().field_147369_b;
            // The work below touches the world, so it is queued to run on the server thread
            // instead of the network thread.
            playerMP.func_71121_q().func_152344_a(() -> {
                ItemStack stack = playerMP.func_184614_ca();
                Item item = stack.func_77973_b();

                // block the player is looking at, up to 7 blocks away
                BlockPos pos = playerMP.field_70170_p.func_147447_a(playerMP.func_174824_e(1.0F),
                        playerMP.func_174824_e(1.0F)
                                .func_72441_c(playerMP.func_70676_i(1.0F).field_72450_a * 7.0,
                                        playerMP.func_70676_i(1.0F).field_72448_b * 7.0,
                                        playerMP.func_70676_i(1.0F).field_72449_c * 7.0), false, false, true).func_178782_a();
                TileEntity tileEntity = playerMP.field_70170_p.func_175625_s(pos);
                // Only a block with a tile entity can react; any other target does nothing.
                if (tileEntity == null) return;
                // A held block item whose block is an UpCrystalOreBlock selects the upgrade path,
                // and that block's iMoreData is what gets applied.
                if (item instanceof ItemBlock && ((ItemBlock) item).func_179223_d() instanceof UpCrystalOreBlock) {
                    IBind iBind = tileEntity.getCapability(AllCapability.I_BIND, null);

                    // The stack shrinks by one only when the tile has a bind capability and up
                    // reports success; otherwise nothing changes and no message is shown.
                    if (iBind != null && iBind.up(((UpCrystalOreBlock) ((ItemBlock) item).func_179223_d()).iMoreData)) {
                        playerMP.func_146105_b(new TextComponentString("升级成功"), true);
                        stack.func_190918_g(1);
                    }
                    // Returning here means a held crystal ore never reaches the transfer toggle,
                    // even when the upgrade fails.
                    return;
                }


                ITransfer iTransfer = tileEntity.getCapability(AllCapability.I_TRANSFER, null);
                if (iTransfer != null) {
                    if (iTransfer.getIItemHandler() == null) return;
                    // Holding any item sets that item as the filter and turns transfer on.
                    if (!stack.func_190926_b()) {

                        iTransfer.setItem(item);
                        iTransfer.setOpenNeedItem(true);
                        playerMP.func_146105_b(new TextComponentString("已开启物品传输，并设置指定物品为：" + item.func_77658_a() + ".name"), true);
                    } else {
                        // With an empty hand the state cycles: on with a filter item becomes on
                        // with air, on with air becomes off, and off becomes on with air.
                        if (iTransfer.getOpenNeedItem()) {
                            if (iTransfer.getNeedItem() == Items.field_190931_a) {
                                iTransfer.setOpenNeedItem(false);
                                playerMP.func_146105_b(new TextComponentString("已关闭物品传输"), true);
                            } else {
                                iTransfer.setItem(Items.field_190931_a);
                                iTransfer.setOpenNeedItem(true);
                                playerMP.func_146105_b(new TextComponentString("已开启物品传输，并设置指定物品为：" + item.func_77658_a() + ".name"), true);
                            }
                        } else {
                            iTransfer.setItem(Items.field_190931_a);
                            iTransfer.setOpenNeedItem(true);
                            playerMP.func_146105_b(new TextComponentString("已开启物品传输，并设置指定物品为：" + item.func_77658_a() + ".name"), true);
                        }
                    }

                }
            });


            return null;
        }

    }
}
