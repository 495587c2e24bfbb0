package com.ixvevel.abyssmana;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.control.IControl;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Test helper: loads the mod once per JVM (each test class runs in its own JVM) into the stand-in
 * host, with a server, its overworld and one player, and does what a player does.
 */
public final class Host {
    public static MinecraftServer server;
    public static WorldServer world;
    public static EntityPlayerMP player;

    private Host() {
    }

    /** Loads the mod for the side; on the client the player also joins the client world. */
    public static void start(Side side) {
        Loader.load(AbyssMana.class, side);
        server = new MinecraftServer();
        world = server.createWorld(0);
        player = server.addPlayer("Player", world, 0.5, 64, 0.5);
        if (side.isClient()) Minecraft.func_71410_x().startClient(server, "Player", 0);
    }

    public static void tick(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    /** The player places the block from the hand into the air at pos. */
    public static TileEntity place(EntityPlayerMP p, Block block, BlockPos pos) {
        ItemStack held = p.func_184614_ca();
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModBlocks.getItemForBlock(block)));
        p.rightClickBlock(pos, EnumFacing.UP, EnumHand.MAIN_HAND);
        p.func_184611_a(EnumHand.MAIN_HAND, held);
        return p.field_70170_p.func_175625_s(pos);
    }

    public static IControl control(TileEntity controller) {
        return controller.getCapability(AllCapability.I_CONTROL, null);
    }

    /**
     * A new player (named name) places a controller at pos and the blocks in a row east of it
     * (pos.east(1), pos.east(2), ...), then binds them. Returns the controller's tile entity.
     */
    public static TileEntity network(String name, BlockPos pos, Block... blocks) {
        EntityPlayerMP p = server.addPlayer(name, world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 2, pos.func_177952_p() + 0.5);
        TileEntity controller = place(p, ModBlocks.BLOCK_CONTROL, pos);
        BlockPos[] machines = new BlockPos[blocks.length];
        for (int i = 0; i < blocks.length; i++) place(p, blocks[i], machines[i] = pos.func_177967_a(EnumFacing.EAST, i + 1));
        bind(p, pos, machines);
        return controller;
    }

    /** The player binds the machines to the controller with the debug item: sneak-click the controller, then each machine. */
    public static void bind(EntityPlayerMP p, BlockPos control, BlockPos... machines) {
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.DEBUG));
        p.func_70095_a(true);
        p.rightClickBlock(control, EnumFacing.UP, EnumHand.MAIN_HAND);
        for (BlockPos m : machines) p.rightClickBlock(m, EnumFacing.UP, EnumHand.MAIN_HAND);
        p.func_70095_a(false);
        p.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
    }

    /** How many of the item the controller's cache holds. */
    public static int cached(TileEntity controller, Item item) {
        int n = 0;
        for (ItemStack s : control(controller).getAllItemStack()) if (s.func_77973_b() == item) n += s.func_190916_E();
        return n;
    }

    /** A container tile entity with an item handler, as a vanilla chest is. */
    public static class Chest extends TileEntity {
        public final ItemStackHandler inventory;

        public Chest(int size) {
            inventory = new ItemStackHandler(size);
        }

        @Override
        public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
            return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY || super.hasCapability(capability, facing);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
            return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? (T) inventory : super.getCapability(capability, facing);
        }
    }
}
