/*
 * Defines a controller tile entity that other tile entities and players bind to. It gathers
 * capabilities from its bound tile entities into lists, caches item stacks by item, moves mana and
 * shield amounts by Pos, and tracks an operation count. Bind finds a controller by asking the tile
 * entity at its saved position for AllCapability.I_CONTROL.
 */
package com.ixvevel.abyssmana.util.capability.control;

import com.ixvevel.abyssmana.util.capability.INBT;
import com.ixvevel.abyssmana.util.capability.IThis;
import com.ixvevel.abyssmana.util.capability.manahandle.IManaHandle;
import com.ixvevel.abyssmana.util.capability.more.IAttackMultiple;
import com.ixvevel.abyssmana.util.capability.more.IShield;
import com.ixvevel.abyssmana.util.capability.more.IVoid;
import com.ixvevel.abyssmana.util.capability.request.INeedItem;
import com.ixvevel.abyssmana.util.capability.tick.ITick;
import com.ixvevel.abyssmana.util.capability.transfer.ITransfer;
import com.ixvevel.abyssmana.util.pos.Pos;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.IItemHandler;

public interface IControl extends INBT, IThis<TileEntity> {

    List<TileEntity> getAllTileEntity();

    /**
     * Cached stacks are grouped by their Item, one list per item.
     */
    Map<Item, List<ItemStack>> getCacheItemStack();

    /**
     * One overload reports success with a boolean, while the list and array overloads return a
     * list of stacks.
     */
    boolean addItemStack(ItemStack item, Pos pos);

    List<ItemStack> addItemStack(List<ItemStack> itemStackList, Pos pos);

    List<ItemStack> addItemStack(ItemStack[] itemStacks, Pos pos);

    /**
     * Binding a tile entity has a plain overload and one that also takes a player, and each
     * reports its result as a boolean.
     */
    boolean binding(TileEntity thatTileEntity);

    boolean unbundling(TileEntity thatTileEntity);

    boolean binding(TileEntity thatTileEntity, EntityPlayer entityPlayer);

    boolean unbundling(TileEntity thatTileEntity, EntityPlayer entityPlayer);

    IManaHandle getThisIManaHandle();

    void unbundlingAll();

    void onTick();

    List<IManaHandle> getAllManaHandle();

    List<IItemHandler> getAllItemHandler();

    List<ITransfer> getAllITransfer();

    List<INeedItem> getAllINeedItem();

    List<ITick> getAllITick();

    List<Item> getAllItem();

    List<ItemStack> getAllItemStack();

    List<IShield> getAllIShield();

    List<IVoid> getAllVoid();

    <T> List<T> getAllCapability(Capability<T> capability);

    /**
     * addMana and extractMana return an int amount, while consumeMana answers with a boolean. The
     * shield methods follow the same pattern.
     */
    int addMana(Pos manaPos, int mana);

    int extractMana(Pos manaPos, int mana);

    boolean consumeMana(Pos manaPos, int mana);

    int getAllOperation();

    /**
     * Reports with a boolean whether the operation count was reduced.
     */
    boolean reduceOperation(int reduceOperation);

    void restructureMap(List<ItemStack> list);

    boolean isSurviving();

    @Deprecated
    List<EntityPlayer> getAllEntityPlayer();

    EntityPlayer getEntityPlayer();

    String getPlayerName();

    boolean binding(EntityPlayer entityPlayer);

    boolean unbundling(EntityPlayer entityPlayer);

    int addShield(Pos shieldPos, int shield);

    int extractShield(Pos shieldPos, int shield);

    boolean consumeShield(Pos shieldPos, int shield);

    /**
     * Writes controller data into a Netty buffer.
     */
    void toByteBuf(ByteBuf byteBuf);

    void upData(EntityPlayer entityPlayer);

    List<IAttackMultiple> getAllAttackMultiple();

    double getAttackMultiple();

    int getAllTemporaryItem();

    /**
     * Reports with a boolean whether the void amount was consumed.
     */
    boolean consumeVoid(int consume);

}
