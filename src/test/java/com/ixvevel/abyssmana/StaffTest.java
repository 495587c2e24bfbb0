/*
 * Tests the mod's staffs, crystal armour and sword on a server-side host. Each staff case builds a
 * caster from a new player and a controller block 14 blocks below it that holds the mana. It
 * right-clicks once, then checks what the click queues in AllEventServer.LATER, the mana taken
 * from the controller, the item cooldown and the damage the mob takes. The Hits listener is
 * registered once for the class and shared by every test, which clears it before casting; each
 * case works at its own x so its lights and mobs stay apart.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.event.AllEventServer;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.item.equipment.CrystalOreArmor;
import com.ixvevel.abyssmana.specialentity.AttackLight;
import com.ixvevel.abyssmana.specialentity.BlackHole;
import com.ixvevel.abyssmana.specialentity.BounceLight;
import com.ixvevel.abyssmana.specialentity.GuidanceLight;
import com.ixvevel.abyssmana.specialentity.LaserLight;
import com.ixvevel.abyssmana.specialentity.PrismLight;
import com.ixvevel.abyssmana.specialentity.ScatteringLight;
import com.ixvevel.abyssmana.specialentity.SpecialEntityBasics;
import com.ixvevel.abyssmana.specialentity.SuppressLight;
import com.ixvevel.abyssmana.util.capability.manahandle.IManaHandle;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Staff skills, armour and sword, on a dedicated server. */
class StaffTest {
    /**
     * Shared by every test in the class; a test reads it only after clearing its attackers list.
     */
    static final Hits HITS = new Hits();

    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
        // Registered once per class run; each LivingAttackEvent on a non-player entity adds to
        // attackers from then on.
        MinecraftForge.EVENT_BUS.register(HITS);
    }

    /** Who each hit on a mob is credited to. */
    public static class Hits {
        final List<Entity> attackers = new ArrayList<>();

        @SubscribeEvent
        public void hit(LivingAttackEvent event) {
            // Hits on players are skipped, so only mob hits are recorded; the entry is whatever
            // the damage source reports as its attacker, which may be null.
            if (!(event.getEntity() instanceof EntityPlayerMP)) attackers.add(event.getSource().func_76346_g());
        }
    }

    /** A new player at x holding the staff, with its own controller (holding mana) below it. */
    private static EntityPlayerMP caster(String name, int x, int mana, Item staff) {
        EntityPlayerMP p = Host.server.addPlayer(name, Host.world, x + 0.5, 64, 0.5);
        // The controller sits at (x, 50, 0); the staff test finds it again at that position to
        // read the mana left after the cast.
        IManaHandle store = Host.control(Host.place(p, ModBlocks.BLOCK_CONTROL, new BlockPos(x, 50, 0))).getThisIManaHandle();
        Host.tick(1); // the controller takes its owner as its player
        store.addMana(mana);
        // rightClickItem later uses the main hand, so the staff must be placed there.
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(staff));
        return p;
    }

    /** A mob standing in the aim 20 blocks ahead, in front of a stone wall (the homing light bursts on a block). */
    private static EntityLivingBase mob(int x) {
        // Builds a stone wall at z 22, 8 blocks wide (x-3..x+4) and 7 high (y 62..68), two blocks
        // behind the mob at z 20.5.
        for (int dx = -3; dx <= 4; dx++)
            for (int y = 62; y <= 68; y++) Host.world.func_175656_a(new BlockPos(x + dx, y, 22), Blocks.field_150348_b.func_176223_P());
        return mob(x + 0.5, 20.5);
    }

    private static EntityLivingBase mob(double x, double z) {
        // An empty anonymous subclass is used only to get a plain living target with default
        // health; it is placed at y 64 and added to the world.
        EntityLivingBase mob = new EntityLivingBase(Host.world) {
        };
        mob.func_70107_b(x, 64, z);
        Host.world.func_72838_d(mob);
        return mob;
    }

    @Test
    void eachStaffCastsItsLightAtTheMobPaidFromTheNetworkWithCooldown() {
        // Example: the rain staff row expects 8 AttackLight entries, a cost of 800 and a cooldown
        // of 80 ticks.
        Object[][] staffs = { // staff, what it spawns, how many, mana cost, cooldown
                {ModItems.PULSE_STAFF, AttackLight.class, 1, 100, 10},
                {ModItems.BOUNCE_STAFF, BounceLight.class, 1, 200, 20},
                {ModItems.LASER_STAFF, LaserLight.class, 1, 400, 40},
                {ModItems.SCATTERING_STAFF, ScatteringLight.class, 1, 600, 60},
                {ModItems.GUIDANCE_STAFF, GuidanceLight.class, 1, 300, 30},
                {ModItems.RAIN_STAFF, AttackLight.class, 8, 800, 80},
                {ModItems.PRISM_STAFF, PrismLight.class, 1, 500, 40},
                {ModItems.SUPPRESS_STAFF, SuppressLight.class, 1, 50, 5},
                {ModItems.BLACK_HOLE_STAFF, BlackHole.class, 1, 2000, 200},
        };
        int x = 1000;
        for (Object[] s : staffs) {
            Item staff = (Item) s[0];
            String name = staff.getRegistryName().toString();
            // The first case runs at x 1300 and each later one is 300 blocks further, so one
            // staff's lights cannot reach another case's mob or controller.
            x += 300;
            // 5000 mana is more than the dearest cost in the table (2000 for the black hole
            // staff).
            EntityPlayerMP p = caster("Caster" + x, x, 5000, staff);
            EntityLivingBase mob = mob(x);
            IManaHandle store = Host.control(Host.world.func_175625_s(new BlockPos(x, 50, 0))).getThisIManaHandle();
            int before = store.getMana();
            HITS.attackers.clear();

            p.rightClickItem(EnumHand.MAIN_HAND);

            // LATER is read straight after the click, before any tick.
            assertEquals((int) s[2], AllEventServer.LATER.size(), name);
            for (SpecialEntityBasics e : AllEventServer.LATER) assertSame(s[1], e.getClass(), name);
            // The cost must be taken exactly and at once; with 5000 mana and a cost of 100 the
            // store must read 4900.
            assertEquals(before - (int) s[3], store.getMana(), name);
            int cooldown = (int) s[4];
            // Checks the cooldown boundary: for a cooldown of 10, the staff still cools after 9
            // ticks and is free after the 10th.
            Host.tick(cooldown - 1);
            assertTrue(p.func_184811_cZ().func_185141_a(staff), name);
            Host.tick(1);
            assertFalse(p.func_184811_cZ().func_185141_a(staff), name);
            // Brings the time since the cast to at least 110 ticks; a cooldown of 200 gives max(0,
            // -90) = 0, so that case ends after 200 ticks.
            Host.tick(Math.max(0, 110 - cooldown));
            // Any damage passes; the amount is not checked.
            assertTrue(mob.func_110143_aJ() < mob.func_110138_aP(), name + " health " + mob.func_110143_aJ());
            // An empty list passes too; the check only rules out hits credited to anyone else.
            for (Entity attacker : HITS.attackers) assertSame(p, attacker, name + " credits the caster");
        }
    }

    @Test
    void guidanceLightHomesInOnMobsOnAStoneFloorAndItsBurstHurtsThem() {
        // Seven cases, d = 3, 5, ..., 15, each placed 200 blocks from the last (x 20300 to 21500).
        for (int d = 3; d <= 15; d += 2) {
            int x = 20000 + d * 100;
            for (int dx = -8; dx <= 8; dx++)
                for (int z = -2; z <= 25; z++) Host.world.func_175656_a(new BlockPos(x + dx, 63, z), Blocks.field_150348_b.func_176223_P());
            EntityPlayerMP p = caster("Guide" + d, x, 5000, ModItems.GUIDANCE_STAFF);
            // Two mobs one block apart on both axes, the first d blocks ahead of the caster.
            EntityLivingBase[] pack = {mob(x + 0.5, d + 0.5), mob(x - 0.5, d + 1.5)};
            HITS.attackers.clear();

            p.rightClickItem(EnumHand.MAIN_HAND); // looking straight ahead, over the pack

            // The guidance staff queues a single light, so the first entry is the one followed.
            SpecialEntityBasics light = AllEventServer.LATER.get(0);
            for (int t = 0; t < 110; t++) {
                Host.tick(1);
                // Every tick the light's position must stay a finite number, which would fail on a
                // NaN or infinite coordinate.
                assertTrue(Double.isFinite(light.pos.x + light.pos.y + light.pos.z), d + " blocks: light at " + light.pos.x + " " + light.pos.y + " " + light.pos.z);
            }
            for (EntityLivingBase mob : pack) assertTrue(mob.func_110143_aJ() < mob.func_110138_aP(), d + " blocks");
            for (Entity attacker : HITS.attackers) assertSame(p, attacker);
        }
    }

    /** A black hole's void light that meets a mob and the floor in one tick bursts once. */
    @Test
    void aVoidLightTouchingAMobAndTheFloorBurstsOnce() {
        // A single stone block under the mob, so the light at y 64.2 overlaps both the mob and the
        // floor just below it.
        Host.world.func_175656_a(new BlockPos(30000, 63, 0), Blocks.field_150348_b.func_176223_P());
        EntityLivingBase mob = mob(30000.5, 0.5);
        HITS.attackers.clear();
        new BlackHole.VoidSuppressLight(Host.world, new Pos(30000.5, 64.2, 0.5), 1F, 300, new Pos(), Host.player);
        Host.tick(2);
        // The mob and the floor are touched in the same tick, yet only one hit may be recorded.
        assertEquals(1, HITS.attackers.size());
        // Exactly one point of health must be lost.
        assertEquals(mob.func_110138_aP() - 1F, mob.func_110143_aJ());
    }

    @Test
    void withoutManaNothingIsCastAndNoCooldown() {
        EntityPlayerMP p = caster("Poor", 8000, 100, ModItems.PULSE_STAFF); // 100 is not more than the cost
        EntityLivingBase mob = mob(8000);

        p.rightClickItem(EnumHand.MAIN_HAND);

        // Nothing queued and no cooldown started: a failed cast costs no time.
        assertTrue(AllEventServer.LATER.isEmpty());
        assertFalse(p.func_184811_cZ().func_185141_a(ModItems.PULSE_STAFF));
        // Sixty ticks later the mob must still have full health.
        Host.tick(60);
        assertEquals(mob.func_110138_aP(), mob.func_110143_aJ());

        // a player bound to no controller casts nothing either
        EntityPlayerMP loner = Host.server.addPlayer("Loner", Host.world, 9000.5, 64, 0.5);
        loner.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.BLACK_HOLE_STAFF));
        loner.rightClickItem(EnumHand.MAIN_HAND);
        assertTrue(AllEventServer.LATER.isEmpty());
    }

    @Test
    void armourPiecesFitTheirSlotsWithTheirMaterialsProtectionAndTheSwordItsDamage() {
        CrystalOreArmor[][] sets = {
                {ModItems.CRYSTAL_ORE_ARMOR_FEET, ModItems.CRYSTAL_ORE_ARMOR_LEGS, ModItems.CRYSTAL_ORE_ARMOR_CHEST, ModItems.CRYSTAL_ORE_ARMOR_HEAD},
                {ModItems.HEAVY_CRYSTAL_ORE_ARMOR_FEET, ModItems.HEAVY_CRYSTAL_ORE_ARMOR_LEGS, ModItems.HEAVY_CRYSTAL_ORE_ARMOR_CHEST, ModItems.HEAVY_CRYSTAL_ORE_ARMOR_HEAD}};
        // Protection per piece in the same order as sets; cumulative totals are 3, 9, 17, 20 for
        // crystal and 4, 11, 20, 24 for heavy.
        int[][] protection = {{3, 6, 8, 3}, {4, 7, 9, 4}}; // feet, legs, chest, head
        EntityEquipmentSlot[] slots = {EntityEquipmentSlot.FEET, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.HEAD};
        for (int set = 0; set < 2; set++) {
            EntityPlayerMP p = Host.server.addPlayer("Knight" + set, Host.world, 10000.5 + set * 10, 64, 0.5);
            int total = 0;
            for (int i = 0; i < 4; i++) {
                ItemStack piece = new ItemStack(sets[set][i]);
                // Each piece is valid in its own slot only, and is checked against all four slots.
                for (EntityEquipmentSlot slot : slots)
                    assertEquals(slot == slots[i], piece.func_77973_b().isValidArmor(piece, slot, p), sets[set][i] + " in " + slot);
                p.func_184201_a(slots[i], piece);
                total += protection[set][i];
                // The player's armour value is checked after each piece is equipped, so it must
                // equal the running total.
                assertEquals(total, p.func_70658_aO(), sets[set][i].getRegistryName().toString());
            }
        }
        // The crystal sword's attack damage must be 4.0.
        assertEquals(4.0F, ((net.minecraft.item.ItemSword) ModItems.CRYSTAL_ORE_SWORD).func_150931_i());
    }
}
