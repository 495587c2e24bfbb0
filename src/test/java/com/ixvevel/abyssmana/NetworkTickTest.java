package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.specialentity.SpecialEntityBasics;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.control.Control;
import com.ixvevel.abyssmana.util.capability.manahandle.IManaHandle;
import com.ixvevel.abyssmana.util.pos.Pos;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** One network tick; one run per tick whatever the number of worlds and phases. */
class NetworkTickTest {
    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
        Host.world.func_72877_b(1000); // day, for the solar blocks
    }

    static IManaHandle handle(TileEntity controller, int east) {
        BlockPos pos = controller.func_174877_v().func_177967_a(EnumFacing.EAST, east);
        return controller.func_145831_w().func_175625_s(pos).getCapability(AllCapability.I_MANA_HANDLE, null);
    }

    @Test
    void oneTickRunsBudgetManaFlowAndMachinesAndReachesTheOwner() {
        BlockPos pos = new BlockPos(0, 200, 10);
        TileEntity te = Host.network("Owner5", pos, ModBlocks.BLOCK_OPERATION, ModBlocks.BLOCK_CONTAINER_BLOCK, ModBlocks.SOLAR_ENERGY_BLOCK);
        Control c = (Control) Host.control(te);
        c.getThisIManaHandle().addMana(6000);
        Host.tick(1);
        // above half (5000) the controller pushes into the container at its rate of 50
        assertEquals(50, handle(te, 2).getMana());
        // 6000 - 50 pushed + 1 from the solar block - 10 the controller consumes
        assertEquals(5941, c.getThisIManaHandle().getMana());
        assertEquals(5, c.getMaxOperation());
        assertEquals(-1, c.getOperation()); // 5 - 3 bound - 1 handle - 1 tick - 1 mana added
        assertEquals(3, c.getBindNumber());
        assertEquals(50, c.getMana());
        assertEquals(150000, c.getMaxMana());
        assertEquals(6000, c.getManaBuffer());
        assertSame(c, Host.world.func_72924_a("Owner5").getCapability(AllCapability.I_PLAYER_MANA, null).getBindControl());
    }

    @Test
    void belowHalfTheControllerDrawsFromTheContainer() {
        TileEntity te = Host.network("Drawer", new BlockPos(0, 200, 20), ModBlocks.BLOCK_OPERATION, ModBlocks.BLOCK_CONTAINER_BLOCK);
        assertEquals(50, handle(te, 2).addMana(1000)); // the container takes 50 a time
        Host.tick(1);
        assertEquals(0, handle(te, 2).getMana());
        assertEquals(40, Host.control(te).getThisIManaHandle().getMana()); // 50 drawn, 10 consumed
    }

    @Test
    void withoutOperationNoMachineTicks() {
        TileEntity te = Host.network("NoBudget", new BlockPos(0, 200, 30), ModBlocks.SOLAR_ENERGY_BLOCK);
        Host.tick(3);
        assertEquals(0, Host.control(te).getThisIManaHandle().getMana());
        assertEquals(-1, ((Control) Host.control(te)).getOperation());
    }

    /** Fault (2): the network runs once per tick of its own world, also with a second dimension. */
    @Test
    void networkRunsOncePerTickWithTwoWorlds() {
        if (Host.server.getWorld(1) == null) Host.server.createWorld(1);
        TileEntity te = Host.network("Once", new BlockPos(0, 200, 40), ModBlocks.BLOCK_OPERATION, ModBlocks.SUN_MOON_BLOCK);
        Host.tick(3);
        assertEquals(3, Host.control(te).getThisIManaHandle().getMana());
    }

    /** Fault (2): special entities tick once per server tick, from the tick after they start. */
    @Test
    void specialEntitiesTickOncePerServerTick() {
        SpecialEntityBasics light = new SpecialEntityBasics(Host.world, new Pos(0, 70, 0), 100);
        Host.tick(3);
        assertEquals(2, light.tick);
    }
}
