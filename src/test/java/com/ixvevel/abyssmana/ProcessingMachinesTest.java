package com.ixvevel.abyssmana;

import static com.ixvevel.abyssmana.block.ModBlocks.getItemForBlock;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.block.blockhandle.BlockAnalysis;
import com.ixvevel.abyssmana.block.crystalore.HigherCrystalOreBlock;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.request.OnlyNeedItem;

import java.util.Random;

import net.minecraft.block.Block;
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

/** Processing machines fed through the network. */
class ProcessingMachinesTest {
    static final String[] ORES = {"Gold", "Iron", "Lapis", "Diamond", "Redstone", "Emerald", "Quartz", "Coal"};

    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
        // Another mod adds a dust for each vanilla ore.
        for (String ore : ORES) OreDictionary.registerOre("dust" + ore, new Item().setRegistryName("othermod", "dust" + ore));
    }

    /** Each machine gets its input from the controller's cache and puts its output there after its handle time. */
    @Test
    void eachMachineTurnsItsInputIntoItsOutputAfterTheHandleTime() {
        // The analysis rolls each higher ore on its own; pick a seed whose first roll succeeds.
        HigherCrystalOreBlock first = HigherCrystalOreBlock.HIGHER_CRYSTAL_ORE_BLOCK_LIST.get(0);
        long seed = 0;
        while (new Random(seed).nextDouble() >= first.probability) seed++;
        BlockAnalysis.rand.setSeed(seed);
        Item crystal = getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK);
        Object[][] table = {
                {ModBlocks.BLOCK_ANALYSIS, getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK), 2000, getItemForBlock(first)},
                {ModBlocks.BLOCK_CHARGING_CRYSTAL, crystal, 1000, getItemForBlock(ModBlocks.ChargingCrystalOreBlock)},
                {ModBlocks.BLOCK_DECONSTRUCTION, Items.field_151156_bN, 10000, getItemForBlock(ModBlocks.NetherStarCrystalOreBlock)},
                {ModBlocks.BLOCK_FRACTURE, crystal, 4500, getItemForBlock(ModBlocks.FractureCrystalOreBlock)},
                {ModBlocks.BLOCK_GROW, getItemForBlock(ModBlocks.FractureCrystalOreBlock), 800, crystal},
                {ModBlocks.BLOCK_HYPERPLASIA, crystal, 2200, getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK)},
                {ModBlocks.BLOCK_SPREAD, getItemForBlock(ModBlocks.StaffCore), 5000, getItemForBlock(ModBlocks.AdvancedStaffCore)},
                {ModBlocks.BLOCK_WORLD_ESSENCE, crystal, 1200, getItemForBlock(ModBlocks.TaiYangJingTiBlock)},
        };
        TileEntity[] controllers = new TileEntity[table.length];
        for (int i = 0; i < table.length; i++) {
            // The lord supplies mana, operation and void; the machine sits after it.
            controllers[i] = Host.network("p7" + i, new BlockPos(1000 + 100 * i, 100, 0), ModBlocks.BLOCK_LORD, (Block) table[i][0]);
            Host.control(controllers[i]).addItemStack(new ItemStack((Item) table[i][1]), null);
        }
        Host.world.func_72877_b(0); // daytime, for the world essence
        for (int t = 1; t <= 10001; t++) {
            Host.tick(1);
            for (int i = 0; i < table.length; i++) {
                int handle = (Integer) table[i][2];
                String name = ((Block) table[i][0]).getRegistryName() + " after " + t + " ticks";
                if (t == 1) assertEquals(0, Host.cached(controllers[i], (Item) table[i][1]), name + ": input fed");
                if (t == handle) assertEquals(0, Host.cached(controllers[i], (Item) table[i][3]), name);
                if (t == handle + 1) assertTrue(Host.cached(controllers[i], (Item) table[i][3]) > 0, name);
            }
        }
    }

    /** Fault (1): the cache feeds a requester one item; an item the requester refuses stays in the cache. */
    @Test
    void feedingFromTheCacheKeepsWhatARequesterRefuses() {
        TileEntity controller = Host.network("p7f1", new BlockPos(1000, 100, 500), ModBlocks.BLOCK_OPERATION, ModBlocks.BLOCK_GROW);
        Item fractured = getItemForBlock(ModBlocks.FractureCrystalOreBlock);
        Host.control(controller).addItemStack(new ItemStack(fractured, 2), null);
        Host.control(controller).addItemStack(new ItemStack(fractured, 3), null);
        Host.tick(1);
        OnlyNeedItem grow = (OnlyNeedItem) Host.world.func_175625_s(new BlockPos(1002, 100, 500)).getCapability(AllCapability.I_NEED_ITEM, null);
        assertEquals(1, grow.cacheItemStack.func_190916_E());
        assertEquals(4, Host.cached(controller, fractured));
    }

    /** The analysis pays its 30 operation before its mana, and waits while the budget is short. */
    @Test
    void analysisWaitsWhileTheOperationBudgetIsShort() {
        TileEntity controller = Host.network("p7f2", new BlockPos(1000, 100, 1500), ModBlocks.BLOCK_OPERATION, ModBlocks.BLOCK_ANALYSIS);
        Host.control(controller).getThisIManaHandle().addMana(6000);
        Host.control(controller).addItemStack(new ItemStack(getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK)), null);
        Host.tick(3);
        OnlyNeedItem analysis = (OnlyNeedItem) Host.world.func_175625_s(new BlockPos(1002, 100, 1500)).getCapability(AllCapability.I_NEED_ITEM, null);
        assertTrue(analysis.cacheItemStack != null && !analysis.lockItems);
        assertEquals(0, analysis.time);
    }

    /** Fault (4): the all-ore grind gives the dust of the ore that went in (iron ore: iron dust only). */
    @Test
    void allOreGrindGivesTheDustOfTheOreThatWentIn() {
        TileEntity controller = Host.network("p7f4", new BlockPos(1000, 100, 1000), ModBlocks.BLOCK_LORD, ModBlocks.BLOCK_ALL_ORE_GRIND);
        Item ironOre = Item.func_150898_a(Blocks.field_150366_p);
        Item ironDust = OreDictionary.getOres("dustIron").get(0).func_77973_b();
        Host.control(controller).addItemStack(new ItemStack(ironOre, 2), null);
        Host.tick(350);
        assertEquals(0, Host.cached(controller, ironDust));
        Host.tick(1 + 351);
        int dusts = 0;
        for (String ore : ORES) dusts += Host.cached(controller, OreDictionary.getOres("dust" + ore).get(0).func_77973_b());
        assertEquals(12, Host.cached(controller, ironDust)); // 3 + 3 x FUYU(1) per ore, two ores
        assertEquals(12, dusts);
    }
}
