/*
 * Builds a network for each harvester with Host.network, ticks the shared server, and counts
 * results in the controller's cache through Host.cached. The harvesters are mining, lumbering,
 * quarrying and collect. Each network gets its own player name and its own position far from the
 * others, so no cache sees another network's output. The timer checks tick to one short of the
 * payout and assert nothing has arrived, then tick once more, which pins the exact tick.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevel.abyssmana.block.ModBlocks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Harvesters bound to a controller put what they gather into its cache. */
class HarvestersTest {
    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
    }

    /**
     * One item can sit under several ore dictionary names, so the list may hold duplicates.
     */
    private static List<Item> itemsOf(String prefix) {
        List<Item> items = new ArrayList<>();
        for (String name : OreDictionary.getOreNames())
            if (name.startsWith(prefix)) for (ItemStack s : OreDictionary.getOres(name)) items.add(s.func_77973_b());
        return items;
    }

    private static int count(TileEntity controller, List<Item> items) {
        int n = 0;
        // The HashSet makes each distinct item count once, even when itemsOf listed it under
        // several names.
        for (Item item : new HashSet<>(items)) n += Host.cached(controller, item);
        return n;
    }

    /** Mining (ore* names, TIME reaches 500) and lumbering (logWood, TIME passes 200) each give FUYU (1) items on their timer. */
    @Test
    @SuppressWarnings("unchecked")
    void miningAndLumberingYieldOreDictionaryItemsOnTheirTimer() {
        // Each row holds the harvester block, the tick at which it first yields, and the items it
        // may yield. Lumbering uses 201 because its TIME has to pass 200.
        Object[][] table = {
                {ModBlocks.BLOCK_MINING, 500, itemsOf("ore")},
                {ModBlocks.BLOCK_LUMBERING, 201, itemsOf("logWood")},
        };
        for (int i = 0; i < table.length; i++) {
            // Rows use players p80 and p81 at x 2000 and 2200; the chain is controller,
            // BLOCK_LORD, then the harvester.
            TileEntity controller = Host.network("p8" + i, new BlockPos(2000 + 200 * i, 100, 0), ModBlocks.BLOCK_LORD, (Block) table[i][0]);
            int ticks = (Integer) table[i][1];
            Host.tick(ticks - 1);
            assertEquals(0, count(controller, (List<Item>) table[i][2]), table[i][0] + " early");
            Host.tick(1);
            assertEquals(1, count(controller, (List<Item>) table[i][2]), table[i][0] + " after " + ticks + " ticks");
        }
    }

    /** Quarrying pays out the accumulated stone once TIME passes 100: 100 stone and 100 cobblestone. */
    @Test
    void quarryingPaysOutStoneAndCobblestone() {
        TileEntity controller = Host.network("p8q", new BlockPos(2000, 100, 500), ModBlocks.BLOCK_OPERATION, ModBlocks.BLOCK_QUARRYING);
        // The operation block and quarry need mana to run, so the controller is given 10000 up
        // front.
        Host.control(controller).getThisIManaHandle().addMana(10000);
        Item stone = Item.func_150898_a(Blocks.field_150348_b), cobble = Item.func_150898_a(Blocks.field_150347_e);
        // After 99 ticks nothing is paid; the 100th tick pays 100 stone and 100 cobblestone at
        // once.
        Host.tick(99);
        assertEquals(0, Host.cached(controller, stone));
        Host.tick(1);
        assertEquals(100, Host.cached(controller, stone));
        assertEquals(100, Host.cached(controller, cobble));
    }

    /** Collect takes item entities within 5 x JUZHENG blocks into the cache and removes them; one farther off stays. */
    @Test
    void collectTakesNearbyItemEntitiesOutOfTheWorld() {
        TileEntity controller = Host.network("p8c", new BlockPos(2000, 100, 1000), ModBlocks.BLOCK_OPERATION, ModBlocks.BLOCK_COLLECT);
        Host.control(controller).getThisIManaHandle().addMana(10000);
        // With the controller at 2000 and the collector at 2002, this stack of 3 lies 2 blocks
        // east, 1 up and 2 south of the collector. The far item lies 10 blocks east, outside the
        // range.
        EntityItem near = new EntityItem(Host.world, 2004, 101, 1002, new ItemStack(Items.field_151045_i, 3));
        EntityItem far = new EntityItem(Host.world, 2012, 100, 1000, new ItemStack(Items.field_151166_bC));
        Host.world.func_72838_d(near);
        Host.world.func_72838_d(far);
        // Two ticks are enough for the collector to pick up the near stack.
        Host.tick(2);
        assertEquals(3, Host.cached(controller, Items.field_151045_i));
        assertEquals(0, Host.cached(controller, Items.field_151166_bC));
        // A collected entity is removed from the world's entity list, while the out-of-range one
        // stays.
        assertFalse(Host.world.field_72996_f.contains(near));
        assertTrue(Host.world.field_72996_f.contains(far));
    }
}
