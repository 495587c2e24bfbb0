/*
 * Runs the integrated client and server once for the class and has the player place one
 * controller, ticking once before adding 9000 mana to it. Tests drive the client with mc.pressKey,
 * rendering calls and runTick, then call Host.tick so the server acts. Results are read from
 * server capabilities or from what the client drew or received. The player, the controller and the
 * skill slots are shared by all tests, and the tests that place things stand the player at x =
 * 10.5, 20.5, 30.5 or 40.5.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.particle.ModParticle;
import com.ixvevel.abyssmana.particle.generate.GenerateParticle;
import com.ixvevel.abyssmana.util.ModKey;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.Control;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;
import com.ixvevel.abyssmana.util.capability.transfer.ITransfer;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Upgrades and transfer filter, skill slots, HUD, particles: the integrated game, the
 * client player "Player" owning one controller (with mana) placed below the start.
 */
class ClientJobsTest {
    /**
     * The HUD test expects this position's string in the drawn text, and the particle test places
     * a machine 4 blocks east of it.
     */
    static final BlockPos CONTROLLER = new BlockPos(0, 50, 0);
    static Minecraft mc;

    @BeforeAll
    static void load() {
        Host.start(Side.CLIENT);
        mc = Minecraft.func_71410_x();
        Host.place(Host.player, ModBlocks.BLOCK_CONTROL, CONTROLLER);
        Host.tick(1); // the controller takes its owner as its player
        control().getThisIManaHandle().addMana(9000);
    }

    /**
     * Cast to Control so the HUD test can compare against its buffer and bind-count getters.
     */
    static Control control() {
        return (Control) Host.control(Host.world.func_175625_s(CONTROLLER));
    }

    static IPlayerMana slots() {
        return Host.player.getCapability(AllCapability.I_PLAYER_MANA, null);
    }

    /** The player stands at (x, 64, 0.5) looking along +z (yaw 0, pitch 0), holding stack. */
    static void stand(double x, ItemStack stack) {
        Host.player.func_70012_b(x, 64, 0.5, 0F, 0F);
        Host.player.func_184611_a(EnumHand.MAIN_HAND, stack);
    }


    @Test
    void keyLUpgradesTheMachineLookedAtUpToSixAndSetsResetsAndSwitchesOffTheTransferFilter() {
        stand(10.5, new ItemStack(Items.field_151045_i));
        // At y = 65 and z = 3 the machine sits straight ahead of a player at (10.5, 64, 0.5)
        // facing +z, so it is the block the key acts on.
        TileEntity machine = Host.place(Host.player, ModBlocks.BLOCK_CONTAINER_BLOCK, new BlockPos(10, 65, 3));
        mc.pressKey(ModKey.key_L); // a machine without an item handler keeps its transfer off
        Host.tick(1);
        assertFalse(machine.getCapability(AllCapability.I_TRANSFER, null).getOpenNeedItem());

        Host.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModBlocks.getItemForBlock(ModBlocks.KongRongBlock), 7));
        // Six presses with 7 blocks in hand: the machine starts at level 1, five presses raise it
        // to 6 and use one block each, and the sixth is refused, which leaves 2 in the hand.
        for (int i = 0; i < 6; i++) mc.pressKey(ModKey.key_L);
        Host.tick(1);
        IBind bind = machine.getCapability(AllCapability.I_BIND, null);
        assertEquals(6, (int) bind.getUp(AllNBT.TileEntityUp.KONGRONG));
        assertEquals(1, (int) bind.getUp(AllNBT.TileEntityUp.GUOZHAI));
        assertEquals(2, Host.player.func_184614_ca().func_190916_E()); // five used, the sixth refused
        // The maximum mana grows with the level: 150000 for each level, so 900000 at level 6.
        assertEquals(150000 * 6, machine.getCapability(AllCapability.I_MANA_HANDLE, null).getMaxMana());

        stand(20.5, new ItemStack(Items.field_151045_i));
        BlockPos pos = new BlockPos(20, 65, 3);
        Host.world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        Host.world.func_175690_a(pos, new Host.Chest(27));
        ITransfer transfer = Host.world.func_175625_s(pos).getCapability(AllCapability.I_TRANSFER, null);
        // Each row gives the expected filter item and switch state after one press. In the first
        // row the held item becomes the filter and the filter is on. After that the hand is empty,
        // the expected item is field_190931_a each time, and the switch goes on, off, on.
        Object[][] presses = {{Items.field_151045_i, true}, {Items.field_190931_a, true}, {Items.field_190931_a, false}, {Items.field_190931_a, true}};
        for (Object[] expected : presses) {
            mc.pressKey(ModKey.key_L);
            Host.tick(1);
            // The hand is emptied after every press, so only the first press sees the held item.
            Host.player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
            assertSame(expected[0], transfer.getNeedItem());
            assertEquals(expected[1], transfer.getOpenNeedItem());
        }
    }

    @Test
    void numpadWithJHeldSwapsTheHeldItemIntoTheSlot() {
        stand(30.5, new ItemStack(ModItems.LASER_STAFF));
        slots().setSkillItemStack(ItemStack.field_190927_a, 2);
        // The key is released in finally, so a failed assertion does not leave it down for other
        // tests.
        ModKey.key_J.setDown(true);
        try {
            // Number key n acts on slot n - 1: key_3 reaches slot 2 here, as key_9 reaches slot 8
            // in the next test.
            mc.pressKey(ModKey.key_3);
            Host.tick(1);
            assertSame(ModItems.LASER_STAFF, slots().getSkillItemStack(2).func_77973_b());
            assertTrue(Host.player.func_184614_ca().func_190926_b());

            Host.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151045_i));
            // A second press swaps instead of overwriting: the held item goes into the slot and
            // the staff comes back to the hand.
            mc.pressKey(ModKey.key_3);
            Host.tick(1);
            assertSame(Items.field_151045_i, slots().getSkillItemStack(2).func_77973_b());
            assertSame(ModItems.LASER_STAFF, Host.player.func_184614_ca().func_77973_b());
        } finally {
            ModKey.key_J.setDown(false);
        }
    }

    @Test
    void numpadCastsTheSlotsStaffAndNumpadZeroCastsEverySlotFromZeroToEight() {
        stand(40.5, ItemStack.field_190927_a);
        // An anonymous living entity 10 blocks ahead along +z is the target whose health must
        // drop.
        EntityLivingBase mob = new EntityLivingBase(Host.world) {
        };
        mob.func_70107_b(40.5, 64, 10.5);
        Host.world.func_72838_d(mob);
        // All nine slots are cleared first, because other tests in the class may leave staffs in
        // them and tests may run in any order.
        for (int i = 0; i < 9; i++) slots().setSkillItemStack(ItemStack.field_190927_a, i);
        slots().setSkillItemStack(new ItemStack(ModItems.PULSE_STAFF), 0);
        slots().setSkillItemStack(new ItemStack(ModItems.SUPPRESS_STAFF), 8);

        mc.pressKey(ModKey.key_9); // slot 8 only
        Host.tick(1);
        assertTrue(Host.player.func_184811_cZ().func_185141_a(ModItems.SUPPRESS_STAFF));
        assertFalse(Host.player.func_184811_cZ().func_185141_a(ModItems.PULSE_STAFF));
        // Health is checked only after 20 more ticks, not right after the cast.
        Host.tick(20);
        assertTrue(mob.func_110143_aJ() < mob.func_110138_aP());

        // key_0 casts every slot, so the staff in slot 0 now goes on cooldown as well.
        mc.pressKey(ModKey.key_0);
        Host.tick(1);
        assertTrue(Host.player.func_184811_cZ().func_185141_a(ModItems.PULSE_STAFF));
        assertTrue(Host.player.func_184811_cZ().func_185141_a(ModItems.SUPPRESS_STAFF));
    }

    @Test
    void slotsAreKeptAfterDeathAndRespawnAndSyncedToTheClient() {
        slots().setSkillItemStack(new ItemStack(ModItems.PRISM_STAFF), 4);
        slots().setSkillItemStack(new ItemStack(ModItems.RAIN_STAFF), 5);
        EntityPlayerMP old = Host.player;
        // respawnPlayer returns a new player object; Host.player is replaced so slots() reads the
        // new player's capability.
        Host.player = Host.server.respawnPlayer(old, true);
        Host.tick(1); // the controller takes the new player; its slots go to the client
        assertNotSame(old, Host.player);
        assertSame(ModItems.PRISM_STAFF, slots().getSkillItemStack(4).func_77973_b());
        assertSame(ModItems.RAIN_STAFF, slots().getSkillItemStack(5).func_77973_b());
        @SuppressWarnings("unchecked")
        NonNullList<ItemStack> synced = (NonNullList<ItemStack>) AllNBT.skillItemStackUp.receiveData();
        for (int i = 0; i < 9; i++) assertSame(slots().getSkillItemStack(i).func_77973_b(), synced.get(i).func_77973_b());
    }

    @Test
    void keyKTogglesTheHudShowingTheNetworkAndTheSkillSlotsTheServerSent() {
        slots().setSkillItemStack(new ItemStack(ModItems.BOUNCE_STAFF), 1);
        // One tick first, so the server's slot change reaches the client before anything is drawn.
        Host.tick(1);
        mc.renderOverlay(0F);
        assertTrue(mc.field_71466_p.getDrawnStrings().isEmpty()); // hidden at first

        mc.pressKey(ModKey.key_K);
        mc.renderOverlay(0F);
        List<String> drawn = mc.field_71466_p.getDrawnStrings();
        Control c = control();
        // Each line is matched as a whole string, a label joined to a value read from the
        // controller, so changing a label or its format fails here.
        assertTrue(drawn.contains("绑定玩家:Player"), drawn.toString());
        assertTrue(drawn.contains("控制器位置:" + CONTROLLER), drawn.toString());
        assertTrue(drawn.contains("灵气缓冲:" + c.getManaBuffer() + "/" + c.getMaxManaBuffer()), drawn.toString());
        assertTrue(drawn.contains("网络负载:" + c.getBindNumber()), drawn.toString());
        List<Item> items = new ArrayList<>();
        for (ItemStack s : mc.func_175599_af().getDrawnStacks()) items.add(s.func_77973_b());
        List<Item> expected = new ArrayList<>();
        for (ItemStack s : slots().getAllItemStack()) expected.add(s.func_77973_b());
        // The comparison keeps order, so the HUD must draw one stack for each stack
        // getAllItemStack returns, in the same order.
        assertEquals(expected, items);

        mc.pressKey(ModKey.key_K);
        mc.renderOverlay(0F);
        assertTrue(mc.field_71466_p.getDrawnStrings().isEmpty());
    }

    /**
     * Counts only ModParticle instances, so particles of other kinds do not change the checks.
     */
    static int modParticles() {
        int n = 0;
        for (Particle p : mc.field_71452_i.getParticles()) if (p instanceof ModParticle) n++;
        return n;
    }

    @Test
    void aServerEffectReachesTheClientOnceAsParticlesUpdatedAndRenderedInTheWorldLastPass() {
        Host.tick(60); // effects of earlier casts die out
        mc.runTick(); // their particles are made on the client's thread
        // Cleared after runTick, so the counts below start from zero.
        mc.field_71452_i.clear();
        World nether = Host.server.createWorld(-1);
        GenerateParticle.BIND.doRenderParticle(nether, new Pos(0, 0, 0), new Pos(0, 0, 10)); // no player there
        BlockPos machine = CONTROLLER.func_177967_a(EnumFacing.EAST, 4);
        Host.place(Host.player, ModBlocks.BLOCK_CONTAINER_BLOCK, machine);
        Host.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.BIND_STAFF));
        // Binding the machine with the bind staff is the server effect the rest of this test
        // follows.
        Host.player.rightClickBlock(machine, EnumFacing.UP, EnumHand.MAIN_HAND);
        assertSame(control(), Host.world.func_175625_s(machine).getCapability(AllCapability.I_BIND, null).getBindControl());

        Host.tick(1);
        assertEquals(0, modParticles()); // not made on the network's thread
        mc.runTick();
        assertEquals(4 * 5, modParticles()); // a line of 5 per block, 4 blocks
        // GenerateParticle.HASH_MAP must be empty once the particles are made; the next tick and
        // runTick must then add none.
        assertTrue(GenerateParticle.HASH_MAP.isEmpty());
        Host.tick(1);
        mc.runTick();
        int live = modParticles();
        assertEquals(4 * 5, live); // sent once
        long vertices = Tessellator.func_178181_a().getVerticesDrawn();
        mc.renderWorld(0.5F);
        // Each live particle adds 4 vertices during renderWorld: 20 particles give 80.
        assertEquals(vertices + 4L * live, Tessellator.func_178181_a().getVerticesDrawn());
    }
}
