package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.util.capability.control.Control;

import java.util.Arrays;
import java.util.Random;
import java.util.function.ToDoubleFunction;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Support blocks bound to a controller: the figures it reports and each block's effect. */
class SupportBlocksTest {
    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
    }

    private static Control control(TileEntity controller) {
        return (Control) Host.control(controller);
    }

    /** Each block gives the figure the controller reports after a tick (upgrade levels at 1). */
    @Test
    void eachSupportBlockAddsItsFigure() {
        ToDoubleFunction<Control> operation = Control::getMaxOperation, mana = Control::getMaxMana,
                attack = Control::getAttackMultiple, shield = Control::getMaxShield, voidN = Control::getVoidN;
        Object[][] table = {
                {ModBlocks.BLOCK_OPERATION, operation, 5},
                {ModBlocks.BLOCK_QUIET, operation, 25},
                {ModBlocks.BLOCK_QUIET, mana, 6000000},
                {ModBlocks.BLOCK_ETERNAL, operation, 100},
                {ModBlocks.BLOCK_ETERNAL, mana, 100000000},
                {ModBlocks.BLOCK_CONTAINER_BLOCK, mana, 150000},
                {ModBlocks.BLOCK_ATTACK_UP, attack, 1.05},
                {ModBlocks.BLOCK_SHIELD_CHARGING, shield, 100},
                {ModBlocks.BLOCK_SHIELD_STORE, shield, 50},
                {ModBlocks.BLOCK_VOID, voidN, 1},
        };
        TileEntity[] controllers = new TileEntity[table.length];
        for (int i = 0; i < table.length; i++)
            controllers[i] = Host.network("p9" + i, new BlockPos(3000 + 100 * i, 100, 0), (Block) table[i][0]);
        Host.tick(1);
        for (int i = 0; i < table.length; i++) {
            @SuppressWarnings("unchecked") double got = ((ToDoubleFunction<Control>) table[i][1]).applyAsDouble(control(controllers[i]));
            assertEquals(((Number) table[i][2]).doubleValue(), got, 1e-9, String.valueOf(table[i][0]));
        }
    }

    /** Shield charging pays 125 mana a tick and adds JUZHENG (1) shield, within the figure of charging plus store. */
    @Test
    void shieldChargingFillsTheShield() {
        TileEntity controller = Host.network("p9s", new BlockPos(3000, 100, 500), ModBlocks.BLOCK_OPERATION, ModBlocks.BLOCK_SHIELD_CHARGING, ModBlocks.BLOCK_SHIELD_STORE);
        Host.control(controller).getThisIManaHandle().addMana(10000);
        Host.tick(5);
        assertEquals(150, control(controller).getMaxShield());
        assertEquals(5, control(controller).getShield());
        assertEquals(10000 - 5 * (125 + 10), Host.control(controller).getThisIManaHandle().getMana());
    }

    /** Void: at a voidN of 50 (fifty void blocks, eternals for the operation they cost) a void crystal comes after 401 ticks. */
    @Test
    void voidBlocksMakeAVoidCrystal() {
        Block[] blocks = new Block[78];
        Arrays.fill(blocks, 0, 28, ModBlocks.BLOCK_ETERNAL);
        Arrays.fill(blocks, 28, 78, ModBlocks.BLOCK_VOID);
        TileEntity controller = Host.network("p9v", new BlockPos(3000, 100, 1000), blocks);
        Item crystal = ModBlocks.getItemForBlock(ModBlocks.VoidEnergyCrystal);
        Host.tick(400);
        assertEquals(50, control(controller).getVoidN());
        assertEquals(0, Host.cached(controller, crystal));
        Host.tick(1);
        assertEquals(1, Host.cached(controller, crystal));
    }

    /** Lord: a billion of operation, void, shield and attack; it fills the controller's mana and shield at once. */
    @Test
    void lordFillsTheNetwork() {
        TileEntity controller = Host.network("p9l", new BlockPos(3000, 100, 1500), ModBlocks.BLOCK_LORD);
        Host.tick(1);
        Control c = control(controller);
        assertEquals(1000000000, c.getMaxOperation());
        assertEquals(1000000000, c.getVoidN());
        assertEquals(1000000000, c.getMaxShield());
        assertEquals(1000000001.0, c.getAttackMultiple(), 1e-6);
        assertEquals(1000000000, c.getShield());
        assertEquals(10000 - 10, c.getThisIManaHandle().getMana()); // filled, less the controller's upkeep
        assertEquals(1, Host.cached(controller, ModBlocks.getItemForBlock(ModBlocks.VoidEnergyCrystal)));
    }

    /** Accelerate, paid 25 mana a tick, updates the block below it 5 x JUZHENG times per tick. */
    @Test
    void accelerateDrivesTheBlockBelow() {
        int[] updates = {0};
        Block counting = new Block(Material.field_151576_e) {
            @Override
            public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
                updates[0]++;
            }
        };
        BlockPos pos = new BlockPos(3000, 100, 2000);
        TileEntity controller = Host.network("p9a", pos, ModBlocks.BLOCK_OPERATION, ModBlocks.BLOCK_ACCELERATE);
        Host.world.func_180501_a(new BlockPos(3002, 99, 2000), counting.func_176223_P(), 3);
        Host.tick(1);
        assertEquals(0, updates[0]); // no mana, no drive
        Host.control(controller).getThisIManaHandle().addMana(10000);
        Host.tick(2);
        assertEquals(10, updates[0]);
    }

    /** Guard: once TIME passes 200 it shoots a light (6 x attack multiple) at a living mob within 45 blocks. */
    @Test
    void guardShootsAMob() {
        TileEntity controller = Host.network("p9g", new BlockPos(3000, 100, 2500), ModBlocks.BLOCK_OPERATION, ModBlocks.BLOCK_GUARD);
        Host.control(controller).getThisIManaHandle().addMana(10000);
        EntityLivingBase mob = new EntityLivingBase(Host.world) {
        };
        mob.func_70012_b(3005.5, 100, 2500.5, 0F, 0F);
        Host.world.func_72838_d(mob);
        Host.tick(200);
        assertEquals(20F, mob.func_110143_aJ());
        Host.tick(20);
        assertTrue(mob.func_110143_aJ() <= 14F, "health " + mob.func_110143_aJ());
    }
}
