/*
 * Attaches the mod's capabilities to tile entities, server players, chunks and worlds, and
 * registers fourteen capability interfaces with Forge. The constructor must run before those
 * objects exist. It subscribes the instance to the event bus and registers each interface, which
 * lets Forge fill the static @CapabilityInject fields that the attach handlers use as map keys.
 * Tile entities start with a Bind, and ITileEntityType implementations can change their entries; a
 * default Transfer is then added when none is present. Server players get a PlayerMana, and chunks
 * and worlds get their own mana providers.
 */
package com.ixvevel.abyssmana.util.capability;

import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.bind.Bind;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.chunkmana.ChunkMana;
import com.ixvevel.abyssmana.util.capability.chunkmana.ChunkManaProvider;
import com.ixvevel.abyssmana.util.capability.chunkmana.IChunkMana;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.entityrmana.IEntityMana;
import com.ixvevel.abyssmana.util.capability.manahandle.IManaHandle;
import com.ixvevel.abyssmana.util.capability.more.IAttackMultiple;
import com.ixvevel.abyssmana.util.capability.more.IOperation;
import com.ixvevel.abyssmana.util.capability.more.IShield;
import com.ixvevel.abyssmana.util.capability.more.IVoid;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;
import com.ixvevel.abyssmana.util.capability.playermana.PlayerMana;
import com.ixvevel.abyssmana.util.capability.request.INeedItem;
import com.ixvevel.abyssmana.util.capability.transfer.ITransfer;
import com.ixvevel.abyssmana.util.capability.transfer.Transfer;
import com.ixvevel.abyssmana.util.capability.worldmana.IWorldMana;
import com.ixvevel.abyssmana.util.capability.worldmana.WorldMana;
import com.ixvevel.abyssmana.util.capability.worldmana.WorldManaProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * 在该类中注册所拥有的绑定能力.
 * 方块实体总会拥有Bind与Transfer，其他依据情况而定
 */
public class AllCapability {
    public static final List<Capability> CAPABILITY_LIST = new ArrayList<>();
    /**
     * Forge sets each of these static fields when the matching interface is registered in the
     * constructor below; until then they are null.
     */
    @CapabilityInject(IControl.class)
    public static Capability<IControl> I_CONTROL;
    @CapabilityInject(IBind.class)
    public static Capability<IBind> I_BIND;
    @CapabilityInject(IManaHandle.class)
    public static Capability<IManaHandle> I_MANA_HANDLE;
    @CapabilityInject(INeedItem.class)
    public static Capability<INeedItem> I_NEED_ITEM;
    @CapabilityInject(ITransfer.class)
    public static Capability<ITransfer> I_TRANSFER;
    @CapabilityInject(com.ixvevel.abyssmana.util.capability.tick.ITick.class)
    public static Capability<com.ixvevel.abyssmana.util.capability.tick.ITick> I_TICK;
    @CapabilityInject(IOperation.class)
    public static Capability<IOperation> I_OPERATION;
    @CapabilityInject(IPlayerMana.class)
    public static Capability<IPlayerMana> I_PLAYER_MANA;
    @CapabilityInject(IShield.class)
    public static Capability<IShield> I_SHIELD;
    @CapabilityInject(IEntityMana.class)
    public static Capability<IEntityMana> I_ENTITY_MANA;
    @CapabilityInject(IAttackMultiple.class)
    public static Capability<IAttackMultiple> I_ATTACK_MULTIPLE;
    @CapabilityInject(IVoid.class)
    public static Capability<IVoid> I_VOID;
    @CapabilityInject(IChunkMana.class)
    public static Capability<IChunkMana> I_CHUNK_MANA;
    @CapabilityInject(IWorldMana.class)
    public static Capability<IWorldMana> I_WORLD_MANA;
    /**
     * 将该类注册至EVENT_BUS上，用户后续为方块实例添加绑定能力
     * 并为各个接口注册序列化方法
     */
    public AllCapability(){
        // Registering on the event bus makes the attach handlers below run for every tile entity,
        // entity, chunk and world that is created.
        MinecraftForge.EVENT_BUS.register(this);
        // The storage writes null and ignores what it reads, and the factory returns null, so
        // Forge keeps no default IControl instance or NBT for it; an instance exists only where
        // something puts one into a provider map.
        CapabilityManager.INSTANCE.register(IControl.class, new Capability.IStorage<IControl>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<IControl> capability, IControl instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<IControl> capability, IControl instance, EnumFacing side, NBTBase nbt) {

            }
        }, () -> null);
        // IBind instances are created per tile entity in addTileEntityCapability, not by this
        // factory.
        CapabilityManager.INSTANCE.register(IBind.class, new Capability.IStorage<IBind>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<IBind> capability, IBind instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<IBind> capability, IBind instance, EnumFacing side, NBTBase nbt) {

            }
        }, () -> null);
        // This uses the same empty storage and null factory; no handler in this class creates an
        // IManaHandle, but an ITileEntityType implementation can add one to its map.
        CapabilityManager.INSTANCE.register(IManaHandle.class, new Capability.IStorage<IManaHandle>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<IManaHandle> capability, IManaHandle instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<IManaHandle> capability, IManaHandle instance, EnumFacing side, NBTBase nbt) {

            }
        }, () -> null);
        // INeedItem likewise has no default instance and gets no NBT through this storage.
        CapabilityManager.INSTANCE.register(INeedItem.class, new Capability.IStorage<INeedItem>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<INeedItem> capability, INeedItem instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<INeedItem> capability, INeedItem instance, EnumFacing side, NBTBase nbt) {

            }
        }, () -> null);
        // ITransfer gets a default Transfer in addTileEntityCapability whenever a tile entity's
        // map lacks one.
        CapabilityManager.INSTANCE.register(ITransfer.class, new Capability.IStorage<ITransfer>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<ITransfer> capability, ITransfer instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<ITransfer> capability, ITransfer instance, EnumFacing side, NBTBase nbt) {

            }
        }, () -> null);
        // The tick interface is named with its full package because this package has its own ITick
        // interface with the same simple name, which an unqualified name would resolve to.
        CapabilityManager.INSTANCE.register(com.ixvevel.abyssmana.util.capability.tick.ITick.class, new Capability.IStorage<com.ixvevel.abyssmana.util.capability.tick.ITick>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<com.ixvevel.abyssmana.util.capability.tick.ITick> capability, com.ixvevel.abyssmana.util.capability.tick.ITick instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<com.ixvevel.abyssmana.util.capability.tick.ITick> capability, com.ixvevel.abyssmana.util.capability.tick.ITick instance, EnumFacing side, NBTBase nbt) {

            }
        }, () -> null);
        // IOperation, like IShield, IAttackMultiple and IVoid below, is not attached by any
        // handler in this class.
        CapabilityManager.INSTANCE.register(IOperation.class, new Capability.IStorage<IOperation>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<IOperation> capability, IOperation instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<IOperation> capability, IOperation instance, EnumFacing side, NBTBase nbt) {

            }
        }, () -> null);
        // IPlayerMana instances come from addEntityCapability for server players, and this storage
        // writes none of their data.
        CapabilityManager.INSTANCE.register(IPlayerMana.class, new Capability.IStorage<IPlayerMana>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<IPlayerMana> capability, IPlayerMana instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<IPlayerMana> capability, IPlayerMana instance, EnumFacing side, NBTBase nbt) {

            }
        }, () -> null);
        CapabilityManager.INSTANCE.register(IShield.class, new Capability.IStorage<IShield>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<IShield> capability, IShield instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<IShield> capability, IShield instance, EnumFacing side, NBTBase nbt) {

            }
        }, () -> null);
        // IEntityMana is registered, yet addEntityCapability adds only I_PLAYER_MANA.
        CapabilityManager.INSTANCE.register(IEntityMana.class, new Capability.IStorage<IEntityMana>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<IEntityMana> capability, IEntityMana instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<IEntityMana> capability, IEntityMana instance, EnumFacing side, NBTBase nbt) {

            }
        }, () -> null);
        CapabilityManager.INSTANCE.register(IAttackMultiple.class, new Capability.IStorage<IAttackMultiple>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<IAttackMultiple> capability, IAttackMultiple instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<IAttackMultiple> capability, IAttackMultiple instance, EnumFacing side, NBTBase nbt) {

            }
        }, () -> null);
        CapabilityManager.INSTANCE.register(IVoid.class, new Capability.IStorage<IVoid>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<IVoid> capability, IVoid instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<IVoid> capability, IVoid instance, EnumFacing side, NBTBase nbt) {

            }
        }, () -> null);
        // Chunk mana reaches chunks through ChunkManaProvider in addChunkCapability; this storage
        // itself writes null.
        CapabilityManager.INSTANCE.register(IChunkMana.class, new Capability.IStorage<IChunkMana>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<IChunkMana> capability, IChunkMana instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<IChunkMana> capability, IChunkMana instance, EnumFacing side, NBTBase nbt) {

            }
        }, () -> null);
        // World mana reaches worlds through WorldManaProvider in addWorldCapability; this storage
        // itself writes null.
        CapabilityManager.INSTANCE.register(IWorldMana.class, new Capability.IStorage<IWorldMana>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<IWorldMana> capability, IWorldMana instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<IWorldMana> capability, IWorldMana instance, EnumFacing side, NBTBase nbt) {

            }
        }, () -> null);
    }

    /**
     * 为方块实例添加绑定能力，实现ITileEntityType的方块实例可自定义其绑定能力
     * @param event 绑定能力事件
     */
    @SubscribeEvent
    public void addTileEntityCapability(AttachCapabilitiesEvent<TileEntity> event){
        // A fresh map is made for each tile entity, so no two tile entities share a capability map
        // from this handler.
        Map<Capability,Object> map = new HashMap<>();
        // The Bind receives the tile entity and this map before any entry is added, and is then
        // stored under I_BIND.
        IBind iBind = new Bind(event.getObject(), map);
        map.put(I_BIND, iBind);
        TileEntity tileEntity = event.getObject();
        if(tileEntity instanceof ITileEntityType){
            // The implementation receives the event, the map holding the Bind, and the Bind
            // itself; the map it returns replaces the local one, so it may not be the map the Bind
            // was given. The default getAllCapabilities returns the map unchanged.
            map = ((ITileEntityType) tileEntity).getAllCapabilities(event, map, iBind);
        }
        // A Transfer built on the Bind is added only when no I_TRANSFER entry exists, so a
        // transfer supplied by an implementation is kept; a plain tile entity ends with two
        // entries, I_BIND and I_TRANSFER.
        if(map.get(I_TRANSFER) ==null){
            map.put(I_TRANSFER, new Transfer(iBind, null));
        }
        // All entries go into one ModCapability registered under the abyssmana:bind key, so each
        // tile entity gets a single provider from this handler.
        event.addCapability(new ResourceLocation("abyssmana", "bind"), new ModCapability(map));
    }

    /**
     * 用于对玩家实例赋予绑定能力
     * @param event 绑定能力事件
     */
    @SubscribeEvent
    public void addEntityCapability(AttachCapabilitiesEvent<Entity> event){
        Entity entity = event.getObject();
        // Only server-side player instances match; client players and all other entities get no
        // provider from this handler.
        if(entity instanceof EntityPlayerMP){
            Map<Capability,Object> map = new HashMap<>();
            // The PlayerMana is built from its player, and its provider is registered under
            // abyssmana:entitymana.
            map.put(I_PLAYER_MANA, new PlayerMana((EntityPlayerMP) entity));
            event.addCapability(new ResourceLocation("abyssmana", "entitymana"), new ModCapability(map));
        }
    }

    /**
     * Gives every chunk its mana, saved and loaded with the chunk.
     * @param event 绑定能力事件
     */
    @SubscribeEvent
    public void addChunkCapability(AttachCapabilitiesEvent<Chunk> event){
        // A new ChunkMana is built for the chunk and wrapped in a ChunkManaProvider under the
        // abyssmana:chunkmana key.
        event.addCapability(new ResourceLocation("abyssmana", "chunkmana"), new ChunkManaProvider(new ChunkMana(event.getObject())));
    }

    /**
     * Gives every world its mana, saved and loaded with the world.
     * @param event 绑定能力事件
     */
    @SubscribeEvent
    public void addWorldCapability(AttachCapabilitiesEvent<World> event){
        // A new WorldMana is built for the world and wrapped in a WorldManaProvider under the
        // abyssmana:worldmana key.
        event.addCapability(new ResourceLocation("abyssmana", "worldmana"), new WorldManaProvider(new WorldMana(event.getObject())));
    }
}
