/*
 * Drives the controller binding rules through real clicks in one shared server world, with each
 * test using its own player name and its own stretch of x coordinates so the networks never meet.
 * click and bindOf are the two probes: click returns the chat lines a single right-click produced,
 * and bindOf reads which controller a block is bound to. The debug item works in two steps: a
 * sneak-click on a controller selects it, then each later sneak-click on a block binds or unbinds
 * that block. The bind staff needs no selection step but does need the controller's owner to have
 * ticked once.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.block.blockhandle.BlockControl;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.control.IControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Placing a controller, binding with the debug item and the bind staff; no binding across dimensions. */
class ControllerBindingTest {
    @BeforeAll
    static void load() {
        // Loads the mod on the server side once for the whole class, so every test shares
        // Host.world and Host.server.
        Host.start(Side.SERVER);
    }

    /** The player clicks pos holding item (sneaking or not) and returns the chat lines that click produced. */
    static List<String> click(EntityPlayerMP p, Item item, boolean sneak, BlockPos pos) {
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
        p.func_70095_a(sneak);
        // The message list already holds lines from earlier clicks and placements, so its size is
        // recorded first and only what comes after it is returned.
        int before = p.statusMessages.size();
        p.rightClickBlock(pos, EnumFacing.UP, EnumHand.MAIN_HAND);
        List<String> out = new ArrayList<>();
        for (ITextComponent c : p.statusMessages.subList(before, p.statusMessages.size())) out.add(c.func_150260_c());
        return out;
    }

    /**
     * Null means the block is bound to no controller, which is what the unbind checks assert.
     */
    static IControl bindOf(TileEntity te) {
        return te.getCapability(AllCapability.I_BIND, null).getBindControl();
    }

    @Test
    void placeControllerAndBindWithDebugItem() {
        EntityPlayerMP p = Host.server.addPlayer("Binder", Host.world, 10.5, 64, 0.5);
        BlockPos c = new BlockPos(10, 64, 0), box = new BlockPos(12, 64, 0), sun = new BlockPos(13, 64, 0);
        TileEntity control = Host.place(p, ModBlocks.BLOCK_CONTROL, c);
        TileEntity container = Host.place(p, ModBlocks.BLOCK_CONTAINER_BLOCK, box);
        TileEntity solar = Host.place(p, ModBlocks.SOLAR_ENERGY_BLOCK, sun);
        // Placing a controller records the placing player's name on its tile entity.
        assertEquals("Binder", ((BlockControl.BlockControlTileEntity) control).getPlayerName());
        IControl ic = Host.control(control);

        // A sneak-click on the controller selects it, and the later sneak-clicks at box and sun
        // bind to whichever controller is selected.
        assertEquals(Arrays.asList("绑定控制器成功:" + c), click(p, ModItems.DEBUG, true, c));
        assertEquals(Arrays.asList(box + ":绑定成功——控制器:" + c), click(p, ModItems.DEBUG, true, box));
        assertEquals(Arrays.asList(sun + ":绑定成功——控制器:" + c), click(p, ModItems.DEBUG, true, sun));
        assertSame(ic, bindOf(container));
        // A plain click on the controller lists the bound blocks in binding order, then its mana
        // (0 of 10000) and its total mana (0 of 160000).
        assertEquals(Arrays.asList("与控制器绑定的方块:", box.toString(), sun.toString(), "控制器状态:", "灵气:0/10000", "所有灵气:0/160000"),
                click(p, ModItems.DEBUG, false, c));

        // A sneak-click on a block already bound to the selected controller unbinds it, so the
        // same click toggles.
        assertEquals(Arrays.asList(sun + ":解绑成功——控制器:" + c), click(p, ModItems.DEBUG, true, sun));
        assertNull(bindOf(solar));
        // After sun is unbound, the container placed at box is the only tile entity the controller
        // still holds.
        assertEquals(Arrays.asList(container), ic.getAllTileEntity());
    }
    @Test
    void bindStaffRefusesAControllerOfAnotherPlayer() {
        EntityPlayerMP owner = Host.server.addPlayer("StaffOwner", Host.world, 30.5, 64, 0.5);
        EntityPlayerMP thief = Host.server.addPlayer("Thief", Host.world, 30.5, 64, 2.5);
        BlockPos c = new BlockPos(30, 64, 0), m = new BlockPos(31, 64, 0);
        IControl ic = Host.control(Host.place(owner, ModBlocks.BLOCK_CONTROL, c));
        TileEntity machine = Host.place(owner, ModBlocks.SUN_MOON_BLOCK, m);
        Host.tick(1); // the controller takes its owner as the owner's network
        // The owner binds with the staff without sneaking and without selecting a controller
        // first; the tick above is what lets the staff find the owner's controller.
        assertEquals(Arrays.asList(m + ":绑定成功——控制器:" + c), click(owner, ModItems.BIND_STAFF, false, m));
        // The thief's click is refused with a message naming the controller, and the binding stays
        // as it was, as the next assert shows.
        assertEquals(Arrays.asList("控制器属于其他玩家:" + c), click(thief, ModItems.BIND_STAFF, false, m));
        assertSame(ic, bindOf(machine));
        // Clicking the controller itself with the staff is reported as a block that cannot be
        // bound.
        assertEquals(Arrays.asList("当前方块不能绑定:" + c), click(thief, ModItems.BIND_STAFF, false, c));
        assertEquals(Arrays.asList(m + ":解绑成功——控制器:" + c), click(owner, ModItems.BIND_STAFF, false, m));
        assertNull(bindOf(machine));
    }

    @Test
    void debugItemLeavesAMachineOfAnotherControllerAndReportsWhatItCannotDo() {
        EntityPlayerMP p = Host.server.addPlayer("Debugger", Host.world, 40.5, 64, 0.5);
        BlockPos c1 = new BlockPos(40, 64, 0), c2 = new BlockPos(40, 64, 2), m = new BlockPos(41, 64, 0), air = new BlockPos(42, 64, 0);
        Host.place(p, ModBlocks.BLOCK_CONTROL, c1);
        Host.place(p, ModBlocks.BLOCK_CONTROL, c2);
        TileEntity machine = Host.place(p, ModBlocks.SUN_MOON_BLOCK, m);
        // With no controller selected yet, the machine cannot be bound and the message says so.
        assertEquals(Arrays.asList("当前方块不能绑定——或者没选择控制器:" + m), click(p, ModItems.DEBUG, true, m));
        // Nothing was placed at air, so the click reports the position as unsupported.
        assertEquals(Arrays.asList(air + ":当前方块不支操作"), click(p, ModItems.DEBUG, true, air));
        // These clicks bind m to c1 and then select c2.
        click(p, ModItems.DEBUG, true, c1);
        click(p, ModItems.DEBUG, true, m);
        click(p, ModItems.DEBUG, true, c2);
        // A machine bound to a different controller is left alone: no message, no rebinding, and
        // no unbinding.
        assertEquals(Arrays.asList(), click(p, ModItems.DEBUG, true, m));
        assertSame(Host.control(p.field_70170_p.func_175625_s(c1)), bindOf(machine));
        assertTrue(Host.control(p.field_70170_p.func_175625_s(c2)).getAllTileEntity().isEmpty());
    }

    /** Fault (3): a controller never takes a block of another dimension. */
    @Test
    void noBindingAcrossDimensions() {
        // Adds a second world with dimension id -1 to the same server.
        WorldServer nether = Host.server.createWorld(-1);
        EntityPlayerMP p = Host.server.addPlayer("Traveller", Host.world, 50.5, 64, 0.5);
        BlockPos c = new BlockPos(50, 64, 0), m = new BlockPos(51, 64, 0);
        IControl ic = Host.control(Host.place(p, ModBlocks.BLOCK_CONTROL, c));
        // Selects the overworld controller, which stays selected while the player moves.
        click(p, ModItems.DEBUG, true, c);
        Host.world.field_72996_f.remove(p); // the player goes to the other dimension, as the same player object
        Host.world.field_73010_i.remove(p);
        // With the player now in the nether world, Host.place puts the machine at m there, because
        // place reads the tile entity from the player's world.
        nether.func_72838_d(p);
        TileEntity machine = Host.place(p, ModBlocks.SUN_MOON_BLOCK, m);
        // The selected controller is in another dimension, so the sneak-click yields no message
        // and binds nothing.
        assertEquals(Arrays.asList(), click(p, ModItems.DEBUG, true, m));
        assertNull(bindOf(machine));
        assertTrue(ic.getAllTileEntity().isEmpty());
    }
}
