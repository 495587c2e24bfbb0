/*
 * Builds one network with Host.network, a controller at (0, 200, 0) and three machines, and fills
 * the controller with two kinds of items. It then breaks the middle machine at x + 2 and later the
 * controller. The checks show that breaking a machine removes it from the controller's list while
 * the machines left keep producing mana. They also show that breaking the controller drops every
 * stored item, unbinds the remaining machines and the player, and ends the controller.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.control.IControl;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Breaking a bound machine, then the controller. */
class BreakingTest {
    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
        // Sets the world time once, before any network in this class is built.
        Host.world.func_72877_b(1000);
    }

    /**
     * Adds up stack sizes, not entities: two item entities of 20 each give 40.
     */
    static int dropped(Item item) {
        int n = 0;
        for (Entity e : Host.world.field_72996_f)
            if (e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == item) n += ((EntityItem) e).func_92059_d().func_190916_E();
        return n;
    }

    @Test
    void breakingAMachineThenTheController() {
        BlockPos c = new BlockPos(0, 200, 0);
        TileEntity te = Host.network("Breaker", c, ModBlocks.BLOCK_OPERATION, ModBlocks.SOLAR_ENERGY_BLOCK, ModBlocks.SUN_MOON_BLOCK);
        IControl ic = Host.control(te);
        EntityPlayerMP p = (EntityPlayerMP) Host.world.func_72924_a("Breaker");
        TileEntity op = Host.world.func_175625_s(c.func_177982_a(1, 0, 0)), sunMoon = Host.world.func_175625_s(c.func_177982_a(3, 0, 0));
        ic.addItemStack(new ItemStack(Items.field_151044_h, 40), null);
        ic.addItemStack(new ItemStack(Items.field_151123_aH, 3), null);
        Host.tick(1);

        p.breakBlock(c.func_177982_a(2, 0, 0));
        // After the machine at x + 2 is broken, the two machines at x + 1 and x + 3 are still in
        // the controller's list.
        assertEquals(2, ic.getAllTileEntity().size());
        // Three more ticks with only the block at x + 3 producing add 1 each: 2 from the first
        // tick plus 3 gives 5.
        Host.tick(3);
        assertEquals(2 + 3, ic.getThisIManaHandle().getMana()); // 2 on the first tick, then the sun-and-moon block alone

        p.breakBlock(c);
        // Everything added through addItemStack drops when the controller breaks, in full: 40 of
        // the first item and 3 of the second.
        assertEquals(40, dropped(Items.field_151044_h));
        assertEquals(3, dropped(Items.field_151123_aH));
        assertNull(op.getCapability(AllCapability.I_BIND, null).getBindControl());
        assertNull(sunMoon.getCapability(AllCapability.I_BIND, null).getBindControl());
        assertNull(p.getCapability(AllCapability.I_PLAYER_MANA, null).getBindControl());
        assertFalse(ic.isSurviving());
        // The controller's own list is emptied as well, so 0 bound tile entities are left.
        assertEquals(0, ic.getAllTileEntity().size());
    }
}
