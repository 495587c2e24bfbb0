/*
 * Builds one network per generator with Host.network and reads the controller's mana after a fixed
 * number of ticks. Each network is placed at its own x on y 200 and owned by a player named Gen
 * plus x. Fuel generators get their fuel through the controller's cache, not a hand. Time of day
 * and rain are set on the shared world before the ticks, so those tests depend on the order of
 * steps inside them.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.util.capability.control.IControl;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each generator bound with an operation block (upgrade levels 1). The controller consumes 10 a
 * tick only once it holds more than 10, so up to 10 the mana is exactly what the generator paid.
 */
class ManaGeneratorsTest {
    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
    }

    /** A network at (x, 200, 0): controller, operation block(s), then the generator. */
    static IControl net(int x, Block... blocks) {
        // The x value makes both the player name and the position unique across tests.
        return Host.control(Host.network("Gen" + x, new BlockPos(x, 200, 0), blocks));
    }

    static int mana(IControl c) {
        return c.getThisIManaHandle().getMana();
    }

    /** A fuel given to the network's cache, as the network's harvesters and transfers do. */
    static IControl fed(int x, Block generator, Item fuel) {
        IControl c = net(x, ModBlocks.BLOCK_OPERATION, generator);
        // Two of the fuel go into the controller's cache, so one can be handed over while the
        // other stays behind.
        c.addItemStack(new ItemStack(fuel, 2), null);
        return c;
    }

    @Test
    void heatBurnsFurnaceFuelFromTheNetwork() {
        IControl c = fed(100, ModBlocks.HEAT_TO_GENERATE_MANA, Items.field_151044_h);
        Host.tick(5); // tick 1 hands one coal over, ticks 2-5 burn it at 1 a tick
        assertEquals(4, mana(c));
        // The second fuel item is still waiting in the network's cache.
        assertEquals(1, c.getAllTemporaryItem());
    }

    @Test
    void decomposeUsesCrystalOre() {
        IControl c = fed(110, ModBlocks.DECOMPOSE_BLOCK, ModBlocks.getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK));
        Host.tick(3);
        // Three ticks already reach 10, the most the controller holds before its 10-a-tick use
        // starts.
        assertEquals(10, mana(c));
    }

    @Test
    void mucusUsesSlimeBalls() {
        IControl c = fed(120, ModBlocks.MUCUS_BLOCK, Items.field_151123_aH);
        Host.tick(4);
        // Four ticks give 6 mana, so slime balls pay at a different rate from crystal ore.
        assertEquals(6, mana(c));
    }

    @Test
    void solarByDay() {
        // Time 1000 is daytime, so the solar block pays 1 a tick for 5 ticks.
        Host.world.func_72877_b(1000);
        IControl c = net(130, ModBlocks.BLOCK_OPERATION, ModBlocks.SOLAR_ENERGY_BLOCK);
        Host.tick(5);
        assertEquals(5, mana(c));
    }

    @Test
    void moonlightByNight() {
        // Time 13000 is night, when the moonlight block pays 1 a tick.
        Host.world.func_72877_b(13000);
        IControl c = net(140, ModBlocks.BLOCK_OPERATION, ModBlocks.NU_SOLAR_ENERGY_BLOCK);
        Host.tick(5);
        assertEquals(5, mana(c));
    }

    @Test
    void sunAndMoonUnderOpenSky() {
        IControl c = net(150, ModBlocks.BLOCK_OPERATION, ModBlocks.SUN_MOON_BLOCK);
        Host.tick(5);
        assertEquals(5, mana(c));
    }

    @Test
    void operationTurnsSpareOperationIntoMana() {
        // The second operation block supplies the spare operation that OPERATION_GET_BLOCK turns
        // into 1 mana a tick.
        IControl c = net(160, ModBlocks.BLOCK_OPERATION, ModBlocks.BLOCK_OPERATION, ModBlocks.OPERATION_GET_BLOCK);
        Host.tick(5);
        assertEquals(5, mana(c));
    }

    @Test
    void lifeDrainsLivingThingsNearby() {
        IControl c = net(170, ModBlocks.BLOCK_OPERATION, ModBlocks.LIFE_BLOCK);
        EntityLivingBase mob = new EntityLivingBase(Host.world) {
        };
        // The mob stands near the life block at x 172, and the owner Gen170 stands above the
        // controller.
        mob.func_70107_b(172.5, 200, 3.5);
        Host.world.func_72838_d(mob);
        Host.tick(300);
        assertEquals(0, mana(c));
        Host.tick(1); // the counter passes 300: the mob and the owner standing by each lose 1 and pay 22
        assertEquals(19F, mob.func_110143_aJ());
        assertEquals(19F, Host.world.func_72924_a("Gen170").func_110143_aJ());
        // Two drains of 22 make 44, which is over 10, so the controller uses 10 that same tick,
        // leaving 34.
        assertEquals(44 - 10, mana(c));
    }

    @Test
    void lightningInTheRainPaysAfterAStrike() {
        IControl c = net(180, ModBlocks.BLOCK_OPERATION, ModBlocks.LIGHTNING_BLOCK);
        Host.world.setRaining(true);
        int ticks = 0;
        while (Host.world.field_73007_j.stream().noneMatch(e -> e instanceof EntityLightningBolt) && ticks++ < 300_000) Host.tick(1);
        Host.world.setRaining(false);
        assertTrue(ticks < 300_000, "no strike");
        int before = mana(c);
        Host.tick(1);
        // The tick after the strike adds exactly 5 mana.
        assertEquals(before + 5, mana(c));
    }

    @Test
    void solarNeedsDayAndOpenSky() {
        // At night a solar generator earns nothing.
        Host.world.func_72877_b(13000);
        IControl night = net(190, ModBlocks.BLOCK_OPERATION, ModBlocks.SOLAR_ENERGY_BLOCK);
        Host.tick(3);
        assertEquals(0, mana(night));
        Host.world.func_72877_b(1000);
        IControl roofed = net(200, ModBlocks.BLOCK_OPERATION, ModBlocks.SOLAR_ENERGY_BLOCK);
        // The block at y 250 above x 202 roofs the daytime solar generator, which also gets no
        // mana.
        Host.place(Host.player, ModBlocks.BLOCK_OPERATION, new BlockPos(202, 250, 0));
        Host.tick(3);
        assertEquals(0, mana(roofed));
    }

    @Test
    void operationPaysNothingWithoutFiveSpare() {
        // With only one operation block there are not five spare, so the generator pays nothing.
        IControl c = net(210, ModBlocks.BLOCK_OPERATION, ModBlocks.OPERATION_GET_BLOCK);
        Host.tick(3);
        assertEquals(0, mana(c));
    }
}
