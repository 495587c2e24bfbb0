/*
 * Acts as the controller capability for a tile entity. It keeps a list of bound tile entities and
 * a cache of item stacks grouped by Item. Once per server world tick it re-reads the bound
 * entities' capabilities to total their mana, shield, void and attack figures. It then drives
 * their mana handlers and tick hooks, moves items between bound inventories, its cache and item
 * requesters, and refreshes the bound player. Each step spends from an operation budget, and the
 * tick stops at a stage boundary once that budget goes negative. Bound positions, cached stacks,
 * shield, owner name and the void counter go to NBT and are turned back into tile entities on a
 * later tick, while a detached numeric snapshot travels through a ByteBuf.
 */
package com.ixvevel.abyssmana.util.capability.control;

import com.ixvevel.abyssmana.AbyssMana;
import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.block.blockhandle.BlockControl;
import com.ixvevel.abyssmana.item.ItemDeBug;
import com.ixvevel.abyssmana.particle.generate.GenerateParticle;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.manahandle.IManaHandle;
import com.ixvevel.abyssmana.util.capability.more.IAttackMultiple;
import com.ixvevel.abyssmana.util.capability.more.IOperation;
import com.ixvevel.abyssmana.util.capability.more.IShield;
import com.ixvevel.abyssmana.util.capability.more.IVoid;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;
import com.ixvevel.abyssmana.util.capability.request.INeedItem;
import com.ixvevel.abyssmana.util.capability.tick.ITick;
import com.ixvevel.abyssmana.util.capability.transfer.ITransfer;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.data.IGS;
import com.ixvevel.abyssmana.util.pos.Pos;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/**
 * Instances are either live, built around a tile entity and mana handle and registered on the
 * event bus, or detached, built by fromByteBuf with no tile entity and carrying only the copied
 * numbers.
 */
public class Control implements IControl {
    private final TileEntity tileEntity;
    private final IManaHandle iManaHandle;
    /**
     * Bound entities; membership is tested with contains, and the whole list is replaced after
     * deserialization.
     */
    private List<TileEntity> tileEntities = new ArrayList<>();
    /**
     * Rebuilt on every getAllITransfer call, so its positions match only the transfers returned by
     * the latest call; it is used only to place particles.
     */
    private final HashMap<ITransfer, Pos> iTransferPosMap = new HashMap<>();
    private final boolean isActual;
    /**
     * Cleared by unbundlingAll; while false, every later onTick runs unbundlingAll again.
     */
    private boolean isSurviving = true;
    /**
     * Stacks of one Item are kept as separate entries without merging, and restructureMap swaps in
     * a new map object.
     */
    private Map<Item, List<ItemStack>> itemStackMap = new HashMap<>();
    private final Random rand = new Random();
    /**
     * Set through setTwoDeserialize and cleared by onDeserialize only after a world was available.
     */
    private boolean deserialize = false;
    /**
     * Positions read from NBT, waiting to be resolved into tile entities by onDeserialize.
     */
    private List<BlockPos> blockPosList;

    /**
     * Both null and the empty string count as having no owner in the player-guarded bind and
     * unbind calls.
     */
    private String playerName;

    /**
     * Cooldown for the void crystal, lowered by one each tick and set back to 1000 after a crystal
     * is made.
     */
    private int voidtime;
    /**
     * Running sum of voidN over ticks; it is persisted and reset to zero when a crystal is made.
     */
    private int voids;

    /**
     * Remaining operation budget for the current tick, which may go negative; maxOperation holds
     * the raw sum it started from.
     */
    private int operation;
    private int maxOperation;

    /**
     * Sum over bound mana handlers, recomputed each tick, while manaBuffer and maxManaBuffer copy
     * the controller's own handler.
     */
    private int mana;
    private int maxMana;

    private int manaBuffer;
    private int maxManaBuffer;

    private int bindNumber;

    /**
     * Only shield is persisted; maxShield and maxShieldBuffer are rebuilt every tick from the
     * bound IShield capabilities.
     */
    private int shield;
    private int maxShield;
    /**
     * Starts at 1 each tick and gains each bound IAttackMultiple bonus.
     */
    private double attackMultiple;

    private int maxShieldBuffer;

    /**
     * Total item count across the cache, refreshed at the end of a full tick.
     */
    private int temporaryItem;
    /**
     * Per-tick void sum, reset to zero each tick and lowered by consumeVoid.
     */
    private int voidN;
    /**
     * Copied from the tile entity only at the end of a full tick, and sent in the ByteBuf.
     */
    private BlockPos blockPos = new BlockPos(0, 0, 0);

    public Control(TileEntity tileEntity, IManaHandle iManaHandle) {
        this.tileEntity = tileEntity;
        this.iManaHandle = iManaHandle;
        this.isActual = true;
        // Registration makes both the attack handler and the world tick handler fire;
        // unbundlingAll is what unregisters.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Not registered on the bus; with a null tile entity, getEntityPlayer returns null.
     */
    public Control(boolean isActual) {
        this.tileEntity = null;
        this.iManaHandle = null;
        this.isActual = isActual;
    }

    @Override
    public void onDeserialize() {
        if (this.deserialize) {
            World world = getThis().func_145831_w();
            if (world != null) {
                List<TileEntity> tileEntities = new ArrayList<>();
                if (blockPosList != null) {
                    for (BlockPos blockPos : blockPosList) {
                        TileEntity tileEntity = world.func_175625_s(blockPos);
                        if (tileEntity != null) tileEntities.add(tileEntity);
                    }
                }
                this.tileEntities = tileEntities;
                setTwoDeserialize(false);
            }
        }
    }

    @Override
    public TileEntity getThis() {
        return tileEntity;
    }

    @Override
    public List<TileEntity> getAllTileEntity() {
        return tileEntities;
    }

    @Override
    public Map<Item, List<ItemStack>> getCacheItemStack() {
        return itemStackMap;
    }

    @Override
    public boolean addItemStack(ItemStack itemStack, @Nullable Pos pos) {
        if (itemStack != null && itemStack != ItemStack.field_190927_a) {
            itemStackMap.computeIfAbsent(itemStack.func_77973_b(), k -> new ArrayList<>()).add(itemStack);
            operation--;
            if (pos != null) {
                GenerateParticle.TRANSMIT_ITEM.doRenderParticle(tileEntity.func_145831_w(), new Pos(pos), new Pos(tileEntity.func_174877_v()));
            }
            return true;
        } else return false;
    }

    @Override
    public void setTwoDeserialize(boolean b) {
        this.deserialize = b;
    }

    @Override
    public boolean binding(TileEntity tileEntity) {
        IBind iBind = tileEntity.getCapability(AllCapability.I_BIND, null);
        if (iBind != null && tileEntity.func_145831_w() == this.tileEntity.func_145831_w() && iBind.getBindControl() == null) {
            if (!getAllTileEntity().contains(tileEntity)) {
                tileEntities.add(tileEntity);
                iBind.setBindControl(this);
            } else if (iBind.getBindControl() != this) {
                iBind.setBindControl(this);
            }
        } else return false;
        return true;
    }

    @Override
    public boolean binding(EntityPlayer entityPlayer) {
        IPlayerMana iPlayerMana = entityPlayer.getCapability(AllCapability.I_PLAYER_MANA, null);
        if (iPlayerMana == null) return false;
        this.playerName = entityPlayer.func_70005_c_();
        iPlayerMana.setBindControl(this);
        if (this.tileEntity instanceof BlockControl.BlockControlTileEntity)
            ((BlockControl.BlockControlTileEntity) tileEntity).playerName = this.playerName;
        return true;
    }

    @Override
    public void onTick() {
        World world = getThis().func_145831_w();
        // Runs on the server side only, as the world tick handler also checks.
        if (world == null || world.field_72995_K) return;
        if (!this.isSurviving) this.unbundlingAll();
        this.onDeserialize();
        if (iManaHandle == null) return;
        // Stale entities are collected first and released after the loop, because unbundling
        // removes from tileEntities and would otherwise change the list mid-iteration.
        List<TileEntity> unbundlingTileEntity = new ArrayList<>();
        for (TileEntity entity : tileEntities) {
            IBind iBind = entity.getCapability(AllCapability.I_BIND, null);
            // An entity stays bound only if its IBind points back to this control and the block at
            // its position is not Blocks.field_150350_a.
            if (iBind != null && iBind.getBindControl() == this && world.func_180495_p(entity.func_174877_v()).func_177230_c() != Blocks.field_150350_a)
                continue;
            unbundlingTileEntity.add(entity);
        }
        for (TileEntity entity : unbundlingTileEntity) {
            this.unbundling(entity);
        }
        // If the controller's own position no longer holds ModBlocks.BLOCK_CONTROL, every binding
        // is released.
        if (world.func_180495_p(tileEntity.func_174877_v()).func_177230_c() != ModBlocks.BLOCK_CONTROL) this.unbundlingAll();
        List<IManaHandle> iManaHandleList = getAllManaHandle();
        List<ITick> iTickList = getAllITick();
        List<INeedItem> iNeedItems = getAllINeedItem();
        List<INeedItem> trueNeedItem = new ArrayList<>();
        List<ITransfer> iTransferList = getAllITransfer();
        List<IShield> iShieldList = getAllIShield();
        List<IAttackMultiple> iAttackMultiples = getAllAttackMultiple();
        List<IVoid> iVoidList = getAllVoid();

        if (this.tileEntity instanceof BlockControl.BlockControlTileEntity)
            playerName = ((BlockControl.BlockControlTileEntity) tileEntity).getPlayerName();
        // Makes later name comparisons safe; the empty string counts as no owner.
        if (this.playerName == null) playerName = "";
        // getEntityPlayer may rebind the player to this control as a side effect.
        EntityPlayer entityPlayer = getEntityPlayer();
        // Resets the budget from the bound IOperation totals and updates maxOperation as a side
        // effect.
        this.operation = this.getAllOperation();
        this.maxMana = 0;
        this.mana = 0;
        this.maxShield = 0;
        this.maxShieldBuffer = 0;
        this.bindNumber = getAllTileEntity().size();
        this.attackMultiple = 1;
        this.temporaryItem = 0;
        this.voidN = 0;

        this.maxManaBuffer = this.iManaHandle.getMaxMana();
        this.manaBuffer = this.iManaHandle.getMana();
        for (IVoid iVoid : iVoidList) {
            this.voidN += iVoid.getVoid();
        }
        for (IAttackMultiple iAttackMultiple : iAttackMultiples) {
            this.attackMultiple += iAttackMultiple.getAttackMultiple();
        }
        for (IShield iShield : iShieldList) {
            this.maxShield += iShield.getShield();
            this.maxShieldBuffer += iShield.getShieldBuffer();
        }

        // Every handler adds to the mana totals and costs one operation, but doing only runs while
        // the budget is positive. Example with budget 2 and three handlers: the first two run, the
        // third is only counted, the budget ends at -1 and the tick returns at the next check.
        // doing may spend more through addMana and extractMana.
        for (IManaHandle manaHandle : iManaHandleList) {
            if (operation > 0) {
                manaHandle.getManaHandleType().doing(this, this.iManaHandle, manaHandle);
            }
            this.maxMana += manaHandle.getMaxMana();
            this.mana += manaHandle.getMana();
            this.operation -= 1;
        }
        if (this.operation < 0) {
            this.upData(entityPlayer);
            return;
        }
        Pos pos = new Pos(tileEntity.func_174877_v());
        // Each tick hook costs one operation, and the budget is checked before each call.
        for (ITick iTick : iTickList) {
            if (this.operation < 0) {
                this.upData(entityPlayer);
                return;
            }
            iTick.onTick(this);
            this.operation -= 1;
        }
        // Example with voidN 50 and the cooldown already below zero: 400 ticks give exactly 20000,
        // which is not enough, so the crystal comes on tick 401 at 20050. The crystal goes into
        // the cache through addItemStack, which also spends an operation.
        voids += this.voidN;
        this.voidtime--;
        if (voids > 20000 && voidtime < 0) {
            addItemStack(new ItemStack(ModBlocks.getItemForBlock(ModBlocks.VoidEnergyCrystal)), null);
            GenerateParticle.GATHER_VOID.doRenderParticle(world, new Pos(tileEntity.func_174877_v()), new Pos());
            // Each player in this world is cast to EntityPlayerMP for the advancement; this runs
            // only on the server side.
            for (EntityPlayer playerEntity : world.field_73010_i) {
                AbyssMana.proxy.giveAdvancement((EntityPlayerMP) playerEntity, new ResourceLocation("abyssmana", "voidenergyenergy"));
            }
            voidtime = 1000;
            voids = 0;
        }
        // The result of consume() gates the random crystal and every cache-to-handler insert
        // below.
        boolean consume = iManaHandle.consume();
        // Chance of 0.00025 per tick on which consume returned true.
        if (consume && rand.nextDouble() < 0.00025) {
            GenerateParticle.GATHER.doRenderParticle(world, new Pos(tileEntity.func_174877_v()), new Pos());
            addItemStack(new ItemStack(ModBlocks.getItemForBlock(ModBlocks.FenHongJingTiBlock)), null);
            for (EntityPlayer playerEntity : world.field_73010_i) {
                AbyssMana.proxy.giveAdvancement((EntityPlayerMP) playerEntity, new ResourceLocation("abyssmana", "fenhongjingti"));
            }
        }
        // Only unlocked requesters are offered items this tick; each one served from a handler
        // slot is dropped from this list.
        for (INeedItem iNeedItem : iNeedItems) {
            if (!iNeedItem.getLockItems()) {
                trueNeedItem.add(iNeedItem);
            }
        }
        // Prevents a handler shared by several ITransfer capabilities from being processed more
        // than once per tick.
        List<IItemHandler> iItemHandlerList = new ArrayList<>();

        for (ITransfer iTransfer : iTransferList) {
            if (this.operation < 0) {
                this.upData(entityPlayer);
                return;
            }
            boolean inserted = false;
            boolean extracted = false;
            IItemHandler iItemHandler = iTransfer.getIItemHandler();
            if (iItemHandler == null || iItemHandlerList.contains(iItemHandler)) continue;
            iItemHandlerList.add(iItemHandler);
            Item needItem = iTransfer.getNeedItem();
            boolean openNeedItem = iTransfer.getOpenNeedItem();
            // In need-item mode with consume true, every slot not holding the needed item is
            // emptied into the cache, one operation per non-empty extraction.
            if (needItem != null && openNeedItem && consume) {
                // Pull everything that is not the requested item out of the handler
                int slots = iItemHandler.getSlots();
                List<ItemStack> itemStacks = new ArrayList<>();
                for (int i = 0; i < slots; i++) {
                    ItemStack is = iItemHandler.getStackInSlot(i);
                    if (is.func_77973_b() != needItem) {
                        if (!is.func_190926_b()) {
                            ItemStack addstack = iItemHandler.extractItem(i, is.func_77976_d(), false);
                            if (!addstack.func_190926_b()) {
                                itemStacks.add(addstack);
                                extracted = true;
                                operation--;
                            }
                        }
                    }
                }
                for (ItemStack itemStack : itemStacks) {
                    itemStackMap.computeIfAbsent(itemStack.func_77973_b(), k -> new ArrayList<>()).add(itemStack);
                }
                // When the needed item is Items.field_190931_a, the handler is only drained and
                // the slot phases below are skipped.
                if (needItem == Items.field_190931_a) {
                    Pos tilePos = iTransferPosMap.get(iTransfer);
                    if (tilePos != null) {
                        if (extracted) GenerateParticle.TRANSMIT_ITEM.doRenderParticle(world, new Pos(tilePos), new Pos(pos));
                    }
                    continue;
                }
            }
            // Each slot goes through three phases: top up a stack whose item is cached, fill a
            // slot with no stack from the cache, then offer the slot's stack to requesters.
            int slots = iItemHandler.getSlots();
            for (int i = 0; i < slots && i <= iItemHandler.getSlots(); i++) {
                // The key list is rebuilt per slot because the inserts below change the cache.
                List<Item> itemList = getAllItem();
                ItemStack is = iItemHandler.getStackInSlot(i);
                Item isItem = is.func_77973_b();
                // Every cached stack of the slot's Item is offered to the slot. Leftovers stay
                // cached, and the key is removed once nothing is left. Example with a slot at 60
                // of limit 64 and cached stacks of 10 and 3: the 10 leaves 6, which counts as a
                // move; the 3 comes back whole with no cost; the cache entry becomes [6, 3].
                if (judgeItem(itemList, is)) {
                    if (is.func_190916_E() < iItemHandler.getSlotLimit(i)) {
                        if (consume) {
                            List<ItemStack> itemStackList = itemStackMap.computeIfAbsent(isItem, k -> new ArrayList<>());
                            List<ItemStack> itemStacks = new ArrayList<>();
                            for (ItemStack itemStack : itemStackList) {
                                int itemStackCount = itemStack.func_190916_E();
                                ItemStack itemStack1 = iItemHandler.insertItem(i, itemStack, false);
                                if (!itemStack1.func_190926_b()) {
                                    itemStacks.add(itemStack1);
                                    if (itemStack1.func_190916_E() < itemStackCount) {
                                        inserted = true;
                                        operation--;
                                    }
                                } else {
                                    inserted = true;
                                    operation--;
                                }
                            }
                            if (itemStacks.isEmpty()) itemStackMap.remove(isItem);
                            else itemStackMap.put(isItem, itemStacks);
                        }
                    }
                }
                is = iItemHandler.getStackInSlot(i);
                // Outside need-item mode, a slot with no stack takes stacks of the first cache
                // key; HashMap order decides which Item that is.
                if (is.func_190926_b() && !openNeedItem) {
                    if (is.func_190916_E() < iItemHandler.getSlotLimit(i)) {
                        if (consume) {
                            List<Item> set = new ArrayList<>(itemStackMap.keySet());
                            if (!set.isEmpty()) {
                                Item item = set.get(0);
                                List<ItemStack> itemStackList = itemStackMap.get(item);
                                List<ItemStack> itemStacks = new ArrayList<>();
                                for (ItemStack itemStack : itemStackList) {
                                    int itemStackCount = itemStack.func_190916_E();
                                    ItemStack itemStack1 = iItemHandler.insertItem(i, itemStack, false);
                                    if (!itemStack1.func_190926_b()) {
                                        itemStacks.add(itemStack1);
                                        if (itemStack1.func_190916_E() < itemStackCount) {
                                            inserted = true;
                                            operation--;
                                        }
                                    } else {
                                        inserted = true;
                                        operation--;
                                    }
                                }
                                if (itemStacks.isEmpty()) itemStackMap.remove(item);
                                else itemStackMap.put(item, itemStacks);
                            }
                        }
                    }
                } else if (is.func_190926_b() && openNeedItem) {
                    if (consume) {
                        List<ItemStack> itemStackList = itemStackMap.get(needItem);
                        if (itemStackList != null && needItem != null) {
                            List<ItemStack> itemStacks = new ArrayList<>();
                            for (ItemStack itemStack : itemStackList) {
                                int itemStackCount = itemStack.func_190916_E();
                                ItemStack stack = iItemHandler.insertItem(i, itemStack, false);
                                if (!stack.func_190926_b()) {
                                    itemStacks.add(stack);
                                    if (stack.func_190916_E() < itemStackCount) {
                                        inserted = true;
                                        operation--;
                                    }
                                } else {
                                    inserted = true;
                                    operation--;
                                }
                            }
                            if (itemStacks.isEmpty()) itemStackMap.remove(needItem);
                            else itemStackMap.put(needItem, itemStacks);
                        }
                    }
                }
                is = iItemHandler.getStackInSlot(i);
                // Each matching requester takes one item from the slot. If it refuses, the item is
                // inserted back. A requester that accepts is removed so it gets nothing more from
                // handlers this tick.
                List<INeedItem> removeAll = new ArrayList<>();
                for (INeedItem iNeedItem : trueNeedItem) {
                    if (!iNeedItem.getLockItems() && iNeedItem.getIJudgeItem().judgeItem(is)) {
                        is = iItemHandler.getStackInSlot(i);
                        ItemStack itemStack = iItemHandler.extractItem(i, 1, false);
                        if (iNeedItem.addItemStack(itemStack)) {
                            removeAll.add(iNeedItem);
                            GenerateParticle.TRANSMIT_ITEM.doRenderParticle(world, new Pos(pos), new Pos(iNeedItem.getThis().getThis().func_174877_v()));
                            extracted = true;
                            operation--;
                        } else iItemHandler.insertItem(i, itemStack, false);
                    }
                }
                trueNeedItem.removeAll(removeAll);
            }
            Pos tilePos = iTransferPosMap.get(iTransfer);
            // inserted draws particles from the controller to the handler, and extracted draws
            // them from the handler back to the controller.
            if (tilePos != null) {
                if (inserted) GenerateParticle.TRANSMIT_ITEM.doRenderParticle(world, new Pos(pos), new Pos(tilePos));
                if (extracted) GenerateParticle.TRANSMIT_ITEM.doRenderParticle(world, new Pos(tilePos), new Pos(pos));
            }
        }
        // The flattened list holds the same stack objects as the cache, so shrinking a stack here
        // changes the cached stack too.
        List<ItemStack> allstacks = getAllItemStack();
        for (INeedItem iNeedItem : trueNeedItem) {
            if (this.operation < 0) {
                this.upData(entityPlayer);
                return;
            }
            if (iNeedItem.getLockItems()) continue;
            List<ItemStack> removeitemStack = new ArrayList<>();
            for (ItemStack stack : allstacks) {
                if (iNeedItem.getIJudgeItem().judgeItem(stack)) {
                    // The requester gets a new one-item stack built from the Item alone, and one
                    // item is taken from the cached stack. A requester may take one item from each
                    // matching stack.
                    if (iNeedItem.addItemStack(new ItemStack(stack.func_77973_b()))) {
                        stack.func_190918_g(1);
                        if (stack.func_190926_b()) {
                            removeitemStack.add(stack);
                        }
                        GenerateParticle.TRANSMIT_ITEM.doRenderParticle(world, new Pos(pos), new Pos(iNeedItem.getThis().getThis().func_174877_v()));
                        operation--;
                    }
                }
            }
            allstacks.removeAll(removeitemStack);
        }
        // Rebuilding from the shrunken list drops the stacks emptied above, which are still in the
        // old map.
        this.restructureMap(allstacks);
        this.blockPos = tileEntity.func_174877_v();
        this.temporaryItem = getAllTemporaryItem();
        this.upData(entityPlayer);
    }

    @Override
    public void upData(EntityPlayer entityPlayer) {
        if (entityPlayer != null) {
            IPlayerMana iPlayerMana = entityPlayer.getCapability(AllCapability.I_PLAYER_MANA, null);
            if (iPlayerMana != null) iPlayerMana.upData();
        }
    }

    @Override
    public List<ITransfer> getAllITransfer() {
        this.iTransferPosMap.clear();
        List<ITransfer> iTransfers = new ArrayList<>();
        for (TileEntity entity : this.tileEntities) {
            ITransfer iTransfer = entity.getCapability(AllCapability.I_TRANSFER, null);
            if (iTransfer != null && iTransfer.getThis().getDoing()) {
                iTransfers.add(iTransfer);
                this.iTransferPosMap.put(iTransfer, new Pos(entity.func_174877_v()));
            }
        }
        return iTransfers;
    }

    @Override
    public List<INeedItem> getAllINeedItem() {
        List<INeedItem> iNeedItems = new ArrayList<>();
        for (TileEntity tileEntity : this.tileEntities) {
            INeedItem iNeedItem = tileEntity.getCapability(AllCapability.I_NEED_ITEM, null);
            if (iNeedItem != null && iNeedItem.getThis().getDoing()) {
                iNeedItems.add(iNeedItem);
            }
        }
        return iNeedItems;
    }

    @Override
    public List<ITick> getAllITick() {
        List<ITick> iTickList = new ArrayList<>();
        for (TileEntity entity : this.tileEntities) {
            ITick iTick = entity.getCapability(AllCapability.I_TICK, null);
            if (iTick != null) {
                iTickList.add(iTick);
            }
        }
        return iTickList;
    }

    @Override
    public List<ItemStack> getAllItemStack() {
        List<ItemStack> itemStackList = new ArrayList<>();
        for (Item item : this.itemStackMap.keySet()) {
            List<ItemStack> itemStacks = this.itemStackMap.get(item);
            if (itemStacks != null) {
                itemStackList.addAll(itemStacks);
            } else {
                this.itemStackMap.remove(item);
            }
        }
        return itemStackList;
    }

    @Override
    public List<IShield> getAllIShield() {
        List<IShield> iShieldList = new ArrayList<>();
        for (TileEntity entity : this.tileEntities) {
            IShield iShield = entity.getCapability(AllCapability.I_SHIELD, null);
            if (iShield != null) {
                iShieldList.add(iShield);
            }
        }
        return iShieldList;
    }

    /**
     * Matches on Item only; count and NBT are ignored.
     */
    public boolean judgeItem(List<Item> itemList, ItemStack itemStack) {
        return itemList.contains(itemStack.func_77973_b());
    }

    @Override
    public List<Item> getAllItem() {
        // Returns a copy of the keys, so later cache changes do not affect it.
        return new ArrayList<>(this.itemStackMap.keySet());
    }

    @Override
    public List<IManaHandle> getAllManaHandle() {
        List<IManaHandle> iManaHandleList = new ArrayList<>();
        for (TileEntity entity : this.tileEntities) {
            IManaHandle iManaHandle = entity.getCapability(AllCapability.I_MANA_HANDLE, null);
            if (iManaHandle != null && iManaHandle.getThis().getDoing()) {
                iManaHandleList.add(iManaHandle);
            }
        }
        return iManaHandleList;
    }

    @Override
    public List<IAttackMultiple> getAllAttackMultiple() {
        List<IAttackMultiple> iAttackMultiples = new ArrayList<>();
        for (TileEntity entity : this.tileEntities) {
            IAttackMultiple iAttackMultiple = entity.getCapability(AllCapability.I_ATTACK_MULTIPLE, null);
            if (iAttackMultiple != null && iAttackMultiple.getThis().getDoing()) {
                iAttackMultiples.add(iAttackMultiple);
            }
        }
        return iAttackMultiples;
    }

    @Override
    public List<IItemHandler> getAllItemHandler() {
        List<IItemHandler> iItemHandlerList = new ArrayList<>();
        for (TileEntity entity : this.tileEntities) {
            IItemHandler iItemHandler = entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
            if (iItemHandler != null && Objects.requireNonNull(entity.getCapability(AllCapability.I_BIND, null)).getDoing()) {
                iItemHandlerList.add(iItemHandler);
            }
        }
        return iItemHandlerList;
    }

    @Override
    public List<IVoid> getAllVoid() {
        List<IVoid> iVoidList = new ArrayList<>();
        for (TileEntity entity : this.tileEntities) {
            IVoid iVoid = entity.getCapability(AllCapability.I_VOID, null);
            if (iVoid != null) {
                iVoidList.add(iVoid);
            }
        }
        return iVoidList;
    }

    @Override
    public <T> List<T> getAllCapability(Capability<T> capability) {
        List<T> list = new ArrayList<>();
        for (TileEntity tileEntity : this.tileEntities) {
            T t = tileEntity.getCapability(capability, null);
            if (t != null) list.add(t);
        }
        return list;
    }

    @Override
    public boolean unbundling(TileEntity tileEntity) {
        IBind iBind = tileEntity.getCapability(AllCapability.I_BIND, null);
        if (iBind == null) return false;
        if (getAllTileEntity().contains(tileEntity)) {
            this.tileEntities.remove(tileEntity);
            iBind.setBindControl(null);
            return true;
        } else return false;
    }

    @Override
    public boolean unbundling(TileEntity tileEntity, EntityPlayer entityPlayer) {
        if (getEntityPlayer() != entityPlayer) {
            if (playerName != null && !playerName.equals("")) {
                return false;
            }
        }
        return this.unbundling(tileEntity);
    }

    @Override
    public boolean binding(TileEntity tileEntity, EntityPlayer entityPlayer) {
        if (getEntityPlayer() != entityPlayer) {
            if (playerName != null && !playerName.equals("")) {
                return false;
            }
        }
        return this.binding(tileEntity);
    }


    @Override
    public boolean unbundling(EntityPlayer entityPlayer) {
        IPlayerMana iPlayerMana = entityPlayer.getCapability(AllCapability.I_PLAYER_MANA, null);
        if (iPlayerMana == null) return false;
        if (this.playerName != null && this.playerName.equals(entityPlayer.func_70005_c_())) {
            this.playerName = null;
            IControl iControl = iPlayerMana.getBindControl();
            if (iControl != null) {
                TileEntity tileEntity = iControl.getThis();
                if (tileEntity instanceof BlockControl.BlockControlTileEntity) {
                    ((BlockControl.BlockControlTileEntity) tileEntity).playerName = null;
                }
            }
            iPlayerMana.setBindControl(null);
            return true;
        }
        return false;
    }

    @Override
    public void unbundlingAll() {
        for (TileEntity entity : tileEntities) {
            IBind iBind = entity.getCapability(AllCapability.I_BIND, null);
            if (iBind != null) iBind.setBindControl(null);
        }
        // Removes every debug-map entry whose value is this control.
        ItemDeBug.entityPlayerIControlHashMap.values().removeIf(iControl -> iControl == this);
        this.tileEntities.clear();
        EntityPlayer entityPlayer = getEntityPlayer();
        if (entityPlayer != null) {
            IPlayerMana iPlayerMana = entityPlayer.getCapability(AllCapability.I_PLAYER_MANA, null);
            if (iPlayerMana != null) {
                iPlayerMana.setBindControl(null);
                iPlayerMana.upData();
            }
        }

        this.playerName = null;
        if (tileEntity instanceof BlockControl.BlockControlTileEntity)
            ((BlockControl.BlockControlTileEntity) tileEntity).playerName = "";
        // After this, no attack or world tick events reach this instance, so automatic ticking
        // stops.
        MinecraftForge.EVENT_BUS.unregister(this);
        this.isSurviving = false;

        List<ItemStack> itemStackList = getAllItemStack();
        BlockPos pos = tileEntity.func_174877_v();
        for (ItemStack itemStack : itemStackList) {
            InventoryHelper.func_180173_a(tileEntity.func_145831_w(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), itemStack);
        }
    }

    @Override
    @Deprecated
    public List<EntityPlayer> getAllEntityPlayer() {
        World world = this.tileEntity.func_145831_w();
        List<EntityPlayer> entityPlayerList = new ArrayList<>();
        if (playerName != null) {
            EntityPlayer entityPlayer = world.func_72924_a(playerName);
            if (entityPlayer != null) entityPlayerList.add(entityPlayer);
        }
        return entityPlayerList;
    }

    @Override
    public EntityPlayer getEntityPlayer() {
        if (this.playerName == null) return null;
        if (this.tileEntity == null) return null;
        EntityPlayer player = this.tileEntity.func_145831_w().func_72924_a(this.playerName);
        if (player != null) {
            IPlayerMana iPlayerMana = player.getCapability(AllCapability.I_PLAYER_MANA, null);
            if (iPlayerMana != null) {
                IControl iControl = iPlayerMana.getBindControl();
                if (iControl == null) this.binding(player);
                if (iControl != this && iControl != null) {
                    iPlayerMana.getBindControl().unbundling(player);
                    this.binding(player);
                }
            }
        }
        return player;
    }

    @Override
    public IGS<NBTBase> getNBTBase() {
        return AllNBT.iControlNBT;
    }

    @Override
    public IManaHandle getThisIManaHandle() {
        return iManaHandle;
    }

    @Override
    public int addMana(Pos pos,int mana) {
        operation--;
        int i= this.iManaHandle.addMana(mana);
        if (i > 0) {
            if (pos != null) generate(this.getThis().func_145831_w(), pos, new Pos(this.getThis().func_174877_v()), mana);
        }
        return i;
    }

    @Override
    public int extractMana(Pos pos,int mana) {
        operation--;
        int i = this.iManaHandle.extractMana(mana);
        if (i > 0) {
            if (pos != null) {
                generate(this.getThis().func_145831_w(), new Pos(this.getThis().func_174877_v()), pos, mana);
            }
        }
        return i;
    }

    @Override
    public boolean consumeMana(Pos pos, int mana) {
        if (this.iManaHandle.getMana() > mana) {
            this.extractMana(pos, mana);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Draws the particle half the time.
     */
    public void generate(World world, Pos start, Pos end) {
        if (rand.nextDouble() < 0.5) GenerateParticle.DIFFUSE.doRenderParticle(world, start, end);
    }

    public void generate(World world, Pos start, Pos end, double d) {
        if (rand.nextDouble() < d / 50) GenerateParticle.DIFFUSE.doRenderParticle(world, start, end);
    }

    @Override
    public int getAllOperation() {
        int operation = 0;
        for (TileEntity entity : getAllTileEntity()) {
            IOperation iOperation = entity.getCapability(AllCapability.I_OPERATION, null);
            if (iOperation != null) {
                operation += iOperation.getOperation();
            }
        }
        maxOperation = operation;
        operation -= getAllTileEntity().size();
        return operation;
    }

    @Override
    public boolean reduceOperation(int i) {
        this.operation -= i;
        return operation > 0;
    }

    @Override
    public void restructureMap(List<ItemStack> list) {
        Map<Item, List<ItemStack>> map = new HashMap<>();
        for (ItemStack stack : list) {
            if (map.containsKey(stack.func_77973_b())) {
                map.get(stack.func_77973_b()).add(stack);
            } else {
                List<ItemStack> itemStacks = new ArrayList<>();
                itemStacks.add(stack);
                map.put(stack.func_77973_b(), itemStacks);
            }
        }
        this.itemStackMap = map;
    }

    @Override
    public List<ItemStack> addItemStack(List<ItemStack> itemStacks, Pos pos) {
        List<ItemStack> itemStackList = new ArrayList<>();
        for (ItemStack itemStack : itemStacks) {
            if (!this.addItemStack(itemStack, null)) {
                itemStackList.add(itemStack);
            }
        }
        if (pos != null)
            GenerateParticle.TRANSMIT_ITEM.doRenderParticle(this.tileEntity.func_145831_w(), new Pos(pos), new Pos(this.tileEntity.func_174877_v()));
        return itemStackList;
    }

    @Override
    public List<ItemStack> addItemStack(ItemStack[] itemStacks, Pos pos) {
        List<ItemStack> itemStackList = new ArrayList<>();
        for (ItemStack itemStack : itemStacks) {
            if (!addItemStack(itemStack, null)) {
                itemStackList.add(itemStack);
            }
        }
        if (pos != null)
            GenerateParticle.TRANSMIT_ITEM.doRenderParticle(this.tileEntity.func_145831_w(), new Pos(pos), new Pos(this.tileEntity.func_174877_v()));
        return itemStackList;
    }

    /**
     * Example with max 100, shield 90, buffer 20 and a request of 50: min(50, min(20, 10)) = 10,
     * so shield becomes 100. If shield is above maxShield, the room is negative and the call
     * lowers shield, returning a negative amount.
     */
    public int addShield(int shield) {
        int addshield = Math.min(shield, Math.min(this.maxShieldBuffer, this.maxShield - this.shield));
        this.shield += addshield;
        return addshield;
    }


    /**
     * Example with shield 30, buffer 20 and a request of 50: 20 is removed, leaving 10.
     */
    public int extractShield(int shield) {
        int extractMana = Math.min(shield, Math.min(this.maxShieldBuffer, this.shield));
        this.shield -= extractMana;
        return extractMana;
    }

    public void generateShield(World world, Pos start, Pos end) {
        GenerateParticle.SHIELD.doRenderParticle(world, start, end);
    }

    public void generateShieldToPlayer(World world, Pos start, Pos end) {
        GenerateParticle.SHIELD_TO_PLAYER.doRenderParticle(world, start, end);
    }

    @Override
    public boolean isSurviving() {
        return this.isSurviving;
    }

    @Override
    public int addShield(Pos pos, int mana) {
        int i = addShield(mana);
        if (i > 0) {
            if (pos != null) generateShield(this.tileEntity.func_145831_w(), pos, new Pos(this.tileEntity.func_174877_v()));
        }
        return i;
    }

    @Override
    public int extractShield(Pos pos, int shield) {
        int i = this.extractShield(shield);
        if (i > 0) {
            if (pos != null)
                generateShieldToPlayer(this.tileEntity.func_145831_w(), new Pos(this.tileEntity.func_174877_v()), pos);
        }
        return i;
    }

    @Override
    public void toByteBuf(ByteBuf buf) {
        buf.writeBoolean(isActual);
        if (playerName == null) playerName = "";
        char[] namechar = playerName.toCharArray();
        buf.writeInt(namechar.length);
        for (char c : namechar) {
            buf.writeChar(c);
        }
        buf.writeInt(blockPos.func_177958_n());
        buf.writeInt(blockPos.func_177956_o());
        buf.writeInt(blockPos.func_177952_p());
        buf.writeInt(mana);
        buf.writeInt(maxMana);
        buf.writeInt(operation);
        buf.writeInt(maxOperation);
        buf.writeInt(shield);
        buf.writeInt(maxShield);
        buf.writeInt(maxShieldBuffer);
        buf.writeInt(bindNumber);
        buf.writeInt(maxManaBuffer);
        buf.writeInt(manaBuffer);
        buf.writeDouble(attackMultiple);
        buf.writeInt(temporaryItem);
        buf.writeInt(voidN);
    }

    /**
     * Builds a detached instance holding the numeric snapshot; it is never registered on the event
     * bus.
     */
    public static Control fromByteBuf(ByteBuf buf) {
        Control iControl = new Control(buf.readBoolean());
        StringBuilder str = new StringBuilder();
        int nameLength = buf.readInt();
        for (int i = 0; i < nameLength; i++) {
            str.append(buf.readChar());
        }
        iControl.playerName = new String(str);
        iControl.blockPos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
        iControl.mana = buf.readInt();
        iControl.maxMana = buf.readInt();
        iControl.operation = buf.readInt();
        iControl.maxOperation = buf.readInt();
        iControl.shield = buf.readInt();
        iControl.maxShield = buf.readInt();
        iControl.maxShieldBuffer = buf.readInt();
        iControl.bindNumber = buf.readInt();
        iControl.maxManaBuffer = buf.readInt();
        iControl.manaBuffer = buf.readInt();
        iControl.attackMultiple = buf.readDouble();
        iControl.temporaryItem = buf.readInt();
        iControl.voidN = buf.readInt();
        return iControl;
    }

    @Override
    public boolean consumeShield(Pos pos, int shield) {
        if (this.shield > shield && this.maxShieldBuffer > shield) {
            this.extractShield(pos, shield);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getAllTemporaryItem() {
        int i = 0;
        for (ItemStack stack : getAllItemStack()) {
            i += stack.func_190916_E();
        }
        return i;
    }

    @Override
    public boolean consumeVoid(int i) {
        this.voidN -= i;
        return this.voidN > 0;
    }

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbtTagCompound = new NBTTagCompound();

        List<BlockPos> blockPosList = new ArrayList<>();
        for (TileEntity entity : this.tileEntities) {
            blockPosList.add(entity.func_174877_v());
        }
        AllNBT.blockPos.set(nbtTagCompound, blockPosList);
        AllNBT.listItemStackNBT.set(nbtTagCompound, getAllItemStack());
        AllNBT.playerShield.set(nbtTagCompound, this.shield);
        AllNBT.playerName.set(nbtTagCompound, this.playerName);
        AllNBT.controlVoids.set(nbtTagCompound, this.voids);

        return nbtTagCompound;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        blockPosList = AllNBT.blockPos.get(nbt);
        restructureMap(AllNBT.listItemStackNBT.get(nbt));
        this.shield = AllNBT.playerShield.get(nbt);
        this.playerName = AllNBT.playerName.get(nbt);
        this.voids = AllNBT.controlVoids.get(nbt);
    }

    @Override
    public String getPlayerName() {
        return playerName;
    }

    /**
     * Can be negative when the last tick stopped early.
     */
    public int getOperation() {
        return operation;
    }

    public int getMaxOperation() {
        return maxOperation;
    }

    public int getMana() {
        return mana;
    }

    public int getMaxMana() {
        return maxMana;
    }

    public int getBindNumber() {
        return bindNumber;
    }

    public int getShield() {
        return shield;
    }

    public int getMaxShield() {
        return maxShield;
    }

    public int getMaxShieldBuffer() {
        return maxShieldBuffer;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    public boolean isDeserialize() {
        return deserialize;
    }

    public boolean isActual() {
        return isActual;
    }

    public int getManaBuffer() {
        return manaBuffer;
    }

    public int getMaxManaBuffer() {
        return maxManaBuffer;
    }

    @Override
    public double getAttackMultiple() {
        return attackMultiple;
    }

    public int getTemporaryItem() {
        return temporaryItem;
    }

    public int getVoidN() {
        return voidN;
    }

    @SubscribeEvent
    public void doLivingAttackEvent(LivingAttackEvent event) {
        Entity entity = event.getEntity();
        float damage = event.getAmount();
        if (entity instanceof EntityPlayerMP && this.getEntityPlayer() == entity) {
            boolean absorbed = this.consumeShield(new Pos(entity.field_70165_t, entity.field_70163_u + entity.field_70131_O / 2.0f, entity.field_70161_v), (int) damage);
            event.setCanceled(absorbed);
            if (absorbed)
                GenerateParticle.SHIELD_TRIGGER.doRenderParticle(entity.field_70170_p, new Pos(entity), null);
        }
    }

    @SubscribeEvent
    public void doWorldTickEvent(TickEvent.WorldTickEvent event) {
        // Runs once per tick of the controller's own world, at the end phase.
        if (!event.world.field_72995_K && event.phase == TickEvent.Phase.END && event.world == tileEntity.func_145831_w()) {
            onTick();
        }
    }
}
