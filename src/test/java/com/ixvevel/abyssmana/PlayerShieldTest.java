/*
 * Builds a network for a named owner from an operation block and two shield charging blocks. It
 * fills the controller with 5000 mana and runs five ticks, so the shield starts each test at 10.
 * One shared mob then attacks. A hit below the buffer is paid from the shield, and the owner keeps
 * 20 health. A hit at the buffer, or one on a player who is not the owner, goes through to health
 * and leaves the shield at 10.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.util.capability.control.Control;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A mob hits the owner of a network with two shield charging blocks (shield 200, buffer 6, +2 a tick). */
class PlayerShieldTest {
    static EntityLivingBase mob;

    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
        mob = new EntityLivingBase(Host.world) {
        };
        Host.world.func_72838_d(mob);
    }

    static Control shielded(String owner, int z) {
        Control c = (Control) Host.control(Host.network(owner, new BlockPos(0, 100, z), ModBlocks.BLOCK_OPERATION, ModBlocks.BLOCK_SHIELD_CHARGING, ModBlocks.BLOCK_SHIELD_CHARGING));
        c.getThisIManaHandle().addMana(5000);
        // At +2 a tick, five ticks take the shield from 0 to 10. The assertion below pins that
        // starting value, which both tests rely on.
        Host.tick(5);
        assertEquals(10, c.getShield());
        return c;
    }

    @Test
    void theShieldTakesTheHit() {
        Control c = shielded("Guarded", 0);
        EntityPlayer owner = Host.world.func_72924_a("Guarded");
        assertFalse(owner.func_70097_a(DamageSource.func_76358_a(mob), 4F));
        assertEquals(20F, owner.func_110143_aJ());
        // The 4-point hit is paid in full by the shield, 10 - 4 = 6, so health stays at 20.
        assertEquals(6, c.getShield());
    }

    @Test
    void hitsTheShieldCannotPayForGoThrough() {
        Control c = shielded("Exposed", 10);
        EntityPlayer owner = Host.world.func_72924_a("Exposed");
        assertTrue(owner.func_70097_a(DamageSource.func_76358_a(mob), 6F)); // not below the buffer of 6
        assertEquals(14F, owner.func_110143_aJ());
        EntityPlayer guest = Host.server.addPlayer("Guest", Host.world, 0.5, 102, 10.5);
        assertTrue(guest.func_70097_a(DamageSource.func_76358_a(mob), 2F)); // not the owner
        assertEquals(10, c.getShield());
    }
}
