/*
 * Saves worlds and chunks to NBT, loads them into fresh worlds and compares snapshots taken before
 * and after. state renders a controller's owner, shield, mana and item cache as one string. For
 * each listed machine it adds the upgrades, mana, pending request and transfer filter. With links
 * it also adds the bound tile entities and whether each machine binds back to this controller;
 * that part only matches once a tick after loading has resolved the bindings. The tests cover a
 * full network, an ownerless empty one, and each chunk's mana type and surplus.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.block.blockhandle.BlockControl;
import com.ixvevel.abyssmana.mana.ChunkManaType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.chunkmana.IChunkMana;
import com.ixvevel.abyssmana.util.capability.control.Control;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.manahandle.IManaHandle;
import com.ixvevel.abyssmana.util.capability.request.OnlyNeedItem;
import com.ixvevel.abyssmana.util.capability.transfer.ITransfer;
import com.ixvevel.abyssmana.util.data.AllNBT.TileEntityUp;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A network and chunks saved and loaded into another world. */
class SavingTest {
    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
    }

    static <T> T cap(World w, BlockPos pos, Capability<T> c) {
        return w.func_175625_s(pos).getCapability(c, null);
    }

    /** What the network keeps; with links, also what the lazy loading resolves (bindings). */
    static String state(World w, BlockPos control, boolean links, BlockPos... machines) {
        TileEntity te = w.func_175625_s(control);
        Control c = (Control) Host.control(te);
        // Both the name stored on the tile entity and the one the control reports are printed, as
        // in "owner=Player/Player", so a mismatch between the two after loading shows up.
        StringBuilder s = new StringBuilder("owner=" + ((BlockControl.BlockControlTileEntity) te).playerName + "/" + c.getPlayerName()
                + " shield=" + c.getShield() + " mana=" + c.getThisIManaHandle().getMana() + " cache=");
        for (ItemStack st : c.getAllItemStack()) s.append(st.func_77973_b().getRegistryName()).append('x').append(st.func_190916_E()).append(',');
        // Bound positions are printed only with links, because right after loading the bindings
        // are not yet resolved and this part would differ from the saved world.
        if (links) for (TileEntity b : c.getAllTileEntity()) s.append(" bound:").append(b.func_174877_v());
        for (BlockPos m : machines) {
            IBind b = cap(w, m, AllCapability.I_BIND);
            s.append('\n').append(m).append(b.getTileEntityUpMap().entrySet().stream()
                    .filter(e -> e.getKey() instanceof TileEntityUp).map(String::valueOf).sorted().reduce("", String::concat));
            if (links) s.append(" control=").append(b.getBindControl() == c);
            IManaHandle mh = cap(w, m, AllCapability.I_MANA_HANDLE);
            // Machines without a mana handle or item request skip those parts. The transfer
            // capability is read unconditionally, so every listed machine must have one.
            if (mh != null) s.append(" mana=").append(mh.getMana());
            OnlyNeedItem r = (OnlyNeedItem) cap(w, m, AllCapability.I_NEED_ITEM);
            if (r != null) s.append(" request=").append(r.cacheItemStack == null ? "null" : r.cacheItemStack.func_77973_b().getRegistryName() + "x" + r.cacheItemStack.func_190916_E()).append(" t=").append(r.time);
            ITransfer t = cap(w, m, AllCapability.I_TRANSFER);
            s.append(" filter=").append(t.getNeedItem().getRegistryName()).append(t.getOpenNeedItem());
        }
        return s.toString();
    }

    @Test
    void networkReloadsIntoAnotherWorldAndRunsOnAsBefore() {
        WorldServer w0 = Host.world;
        // The controller is at 200,64,200, with both operation blocks and the container east of it
        // along x and the shield charger one step along z. a1 and a2 sit at x 190 and 191, which
        // is chunk 11 against the controller's chunk 12.
        BlockPos ctrl = new BlockPos(200, 64, 200), op1 = ctrl.func_177982_a(1, 0, 0), op2 = ctrl.func_177982_a(2, 0, 0),
                cont = ctrl.func_177982_a(3, 0, 0), shield = ctrl.func_177982_a(0, 0, 1),
                a1 = new BlockPos(190, 64, 200), a2 = new BlockPos(191, 64, 201); // the analysers lie in the next chunk
        BlockPos[] machines = {op1, op2, cont, shield, a1, a2};
        Host.place(Host.player, ModBlocks.BLOCK_CONTROL, ctrl);
        Host.place(Host.player, ModBlocks.BLOCK_OPERATION, op1);
        Host.place(Host.player, ModBlocks.BLOCK_OPERATION, op2);
        Host.place(Host.player, ModBlocks.BLOCK_CONTAINER_BLOCK, cont);
        Host.place(Host.player, ModBlocks.BLOCK_SHIELD_CHARGING, shield);
        Host.place(Host.player, ModBlocks.BLOCK_ANALYSIS, a1);
        Host.place(Host.player, ModBlocks.BLOCK_ANALYSIS, a2);
        Host.bind(Host.player, ctrl, op1, op2, cont, shield, a1);
        // Five JUZHENG upgrades go on each operation block, two on a1 and one KONGRONG on the
        // shield charger, so the machines carry different upgrade counts for the comparison.
        for (BlockPos op : new BlockPos[]{op1, op2}) for (int i = 0; i < 5; i++) cap(w0, op, AllCapability.I_BIND).up(TileEntityUp.JUZHENG);
        cap(w0, a1, AllCapability.I_BIND).up(TileEntityUp.JUZHENG);
        cap(w0, a1, AllCapability.I_BIND).up(TileEntityUp.JUZHENG);
        cap(w0, shield, AllCapability.I_BIND).up(TileEntityUp.KONGRONG);
        cap(w0, cont, AllCapability.I_TRANSFER).setItem(Items.field_151045_i);
        cap(w0, cont, AllCapability.I_TRANSFER).setOpenNeedItem(true);
        IControl control = Host.control(w0.func_175625_s(ctrl));
        control.getThisIManaHandle().addMana(9000);
        control.addItemStack(new ItemStack(ModBlocks.getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK), 3), null);
        Host.tick(3); // a1 takes an ore, then works on it
        Host.bind(Host.player, ctrl, a2); // bound, idle, nothing in its cache yet

        // w0 stays loaded after saving, and w1 in dimension 1 loads the tag after func_74737_b, so
        // both worlds can be ticked and compared.
        NBTTagCompound save = w0.saveAll();
        WorldServer w1 = Host.server.createWorld(1);
        w1.loadAll((NBTTagCompound) save.func_74737_b());

        String before = state(w0, ctrl, false, machines);
        // Without links, w1 must already match w0 before any tick, including the analyser time t=6
        // and shield 3 reached after the three earlier ticks.
        assertTrue(before.contains("owner=Player/Player") && before.contains("t=6") && before.contains("shield=3") && before.contains("diamondtrue"), before);
        assertEquals(before, state(w1, ctrl, false, machines));
        // After one tick, w1's snapshot with links must equal w0's, with t going from 6 to 9 and
        // the shield from 3 to 4.
        Host.tick(1);
        String after = state(w1, ctrl, true, machines);
        assertEquals(state(w0, ctrl, true, machines), after);
        // Six bound entries: op1, op2, cont, shield and a1 from the first bind, plus a2 from the
        // second.
        assertEquals(6, Host.control(w1.func_175625_s(ctrl)).getAllTileEntity().size(), after);
        // Of the three big crystal ores, one is left in the cache; a1 took one earlier and a2 took
        // one in the tick after loading.
        assertTrue(after.contains("t=9") && after.contains("shield=4") && after.contains("bigcrystaloreblockx1,"), after);
        assertEquals(ModBlocks.getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK), ((OnlyNeedItem) cap(w1, a2, AllCapability.I_NEED_ITEM)).cacheItemStack.func_77973_b());
    }

    /** The empty cases: no owner (null is saved as ""), nothing bound, an empty requester. */
    @Test
    void ownerlessIdleNetworkReloadsEmptyAndCanBeBoundAfter() {
        WorldServer w2 = Host.server.createWorld(2);
        BlockPos ctrl = new BlockPos(8, 64, 8), op = new BlockPos(9, 64, 8), an = new BlockPos(10, 64, 8);
        w2.func_175656_a(ctrl, ModBlocks.BLOCK_CONTROL.func_176223_P()); // set by the host: no placer, no owner
        w2.func_175656_a(op, ModBlocks.BLOCK_OPERATION.func_176223_P());
        w2.func_175656_a(an, ModBlocks.BLOCK_ANALYSIS.func_176223_P());
        // Only chunk 0,0 is saved. All three blocks, at x 8 to 10 and z 8, lie inside it, and one
        // tick after loading into world 3 resolves what was stored.
        NBTTagCompound chunk = w2.saveChunk(0, 0);
        WorldServer w3 = Host.server.createWorld(3);
        w3.loadChunk(chunk);
        Host.tick(1);
        IControl control = Host.control(w3.func_175625_s(ctrl));
        assertEquals("", ((BlockControl.BlockControlTileEntity) w3.func_175625_s(ctrl)).playerName);
        assertTrue(control.getAllTileEntity().isEmpty());
        assertNull(cap(w3, an, AllCapability.I_BIND).getBindControl());
        // The requester's cached stack must be present after loading and pass func_190926_b, not
        // come back null.
        assertTrue(((OnlyNeedItem) cap(w3, an, AllCapability.I_NEED_ITEM)).cacheItemStack.func_190926_b());

        // Binding still works after the reload: with op and an bound, 1000 mana and one big
        // crystal ore cached, one tick is enough for the analyser to take the ore.
        Host.bind(Host.server.addPlayer("Builder", w3, 8.5, 65, 8.5), ctrl, op, an);
        control.getThisIManaHandle().addMana(1000);
        control.addItemStack(new ItemStack(ModBlocks.getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK)), null);
        Host.tick(1);
        assertEquals(ModBlocks.getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK), ((OnlyNeedItem) cap(w3, an, AllCapability.I_NEED_ITEM)).cacheItemStack.func_77973_b());
    }

    @Test
    void eachChunkKeepsItsManaTypeAndAmount() {
        WorldServer from = new WorldServer(Host.server, 7), to = new WorldServer(Host.server, 8);
        Map<ChunkManaType, NBTTagCompound> saved = new EnumMap<>(ChunkManaType.class);
        // Saves chunks along x from 0 until every ChunkManaType except NULL has been seen, keeping
        // the first chunk found for each type. The 20000 cap ends the loop if some type never
        // turns up.
        for (int x = 0; saved.size() < ChunkManaType.values().length - 1 && x < 20000; x++) {
            NBTTagCompound nbt = from.saveChunk(x, 0);
            saved.putIfAbsent(from.func_72964_e(x, 0).getCapability(AllCapability.I_CHUNK_MANA, null).getChunkManaType(), nbt);
        }
        // No chunk may have type NULL; with the size check, every other type must have been found.
        assertNull(saved.get(ChunkManaType.NULL));
        assertEquals(ChunkManaType.values().length - 1, saved.size(), "every type rolled: " + saved.keySet());
        for (Map.Entry<ChunkManaType, NBTTagCompound> e : saved.entrySet()) {
            // The source chunk is found again from the saved xPos, and its surplus mana must equal
            // that of the copy loaded into world 8, checked for each type.
            IChunkMana was = from.func_72964_e(e.getValue().func_74762_e("xPos"), 0).getCapability(AllCapability.I_CHUNK_MANA, null);
            IChunkMana now = to.loadChunk(e.getValue()).getCapability(AllCapability.I_CHUNK_MANA, null);
            assertEquals(e.getKey(), now.getChunkManaType());
            assertEquals(was.getSurplusMana(), now.getSurplusMana(), e.getKey().name());
        }
    }
}
