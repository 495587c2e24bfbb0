/*
 * Starts a server host once for the class and checks three ways the mod's advancements are
 * granted: holding each mod item that has one, crafting the heattogeneratemana grid with its
 * recipe scroll, and breaking the two crystal ores. The done helper looks an advancement up by
 * name on the server and reports whether that player's progress on it is complete. Each test uses
 * its own players, so progress from one test does not reach another.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Holding, crafting and mining grant the advancement abyssmana:<name>. */
class AdvancementTest {
    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
    }

    /**
     * assertNotNull fails the test when no advancement of that name is loaded, so a misspelled
     * name shows up as a failure instead of a false result.
     */
    static boolean done(EntityPlayerMP p, String name) {
        Advancement a = Host.server.func_191949_aK().func_192778_a(new ResourceLocation("abyssmana", name));
        assertNotNull(a, name);
        return p.func_192039_O().func_192747_a(a).func_192105_a();
    }

    @Test
    void holdingAModItemGrantsItsAdvancementToThatPlayerOnly() {
        // one player per item that has an advancement (the armour, the sword and the debug item have none)
        List<String> names = new ArrayList<>();
        List<EntityPlayerMP> holders = new ArrayList<>();
        for (Item i : ModItems.ITEM_LIST) {
            String name = i.getRegistryName().func_110623_a();
            if (Host.server.func_191949_aK().func_192778_a(new ResourceLocation("abyssmana", name)) == null) continue;
            EntityPlayerMP p = Host.server.addPlayer("Holder" + names.size(), Host.world, 0.5, 64, 0.5);
            p.func_191521_c(new ItemStack(i));
            names.add(name);
            holders.add(p);
        }
        // Exactly ten items are expected to have no advancement, so adding an item without one, or
        // giving one of the ten an advancement, changes this count and fails the test.
        assertEquals(ModItems.ITEM_LIST.size() - 10, names.size());
        // The check runs only after one tick, so the grant is expected on a tick and not at the
        // moment the stack is given.
        Host.tick(1);
        for (int k = 0; k < names.size(); k++) {
            assertTrue(done(holders.get(k), names.get(k)), names.get(k));
            // Each holder is also checked against the next item's advancement, wrapping around
            // with modulo, so granting every advancement to every player would fail. Example: with
            // 3 names, holder 2 is checked against name 0.
            assertFalse(done(holders.get(k), names.get((k + 1) % names.size())), names.get(k));
        }
    }

    @Test
    void craftingAModBlockGrantsItsAdvancementAtOnce() {
        WorldServer w = Host.server.createWorld(21);
        EntityPlayerMP p = Host.server.addPlayer("Maker", w, 0.5, 64, 0.5);
        p.func_191521_c(RecipeScrollTest.scroll("heattogeneratemana"));
        assertFalse(done(p, "heattogeneratemana"));
        // There is no tick between the craft and the check below, so the grant must come from the
        // craft call itself.
        assertFalse(p.craft(RecipeScrollTest.heatGrid()).func_190926_b());
        assertTrue(done(p, "heattogeneratemana"));
    }

    @Test
    void miningACrystalOreGrantsItsAdvancement() {
        EntityPlayerMP p = Host.server.addPlayer("Miner", Host.world, 40.5, 64, 0.5);
        BlockPos ore = new BlockPos(40, 63, 0), big = new BlockPos(41, 63, 0);
        Host.world.func_175656_a(ore, ModBlocks.CRYSTAL_ORE_BLOCK.func_176223_P());
        Host.world.func_175656_a(big, ModBlocks.BIG_CRYSTAL_ORE_BLOCK.func_176223_P());
        assertTrue(p.breakBlock(ore));
        assertTrue(done(p, "crystaloreblock"));
        // The big ore's advancement is still missing after the small ore is broken, so each ore
        // grants only its own advancement.
        assertFalse(done(p, "bigcrystaloreblock"));
        assertTrue(p.breakBlock(big));
        assertTrue(done(p, "bigcrystaloreblock"));
    }
}
