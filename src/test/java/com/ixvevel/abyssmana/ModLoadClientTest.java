/*
 * Starts the host as a client and checks that the client steps ran on top of the common
 * registration. Every mod item must resolve to itself in the registry, every item or block marked
 * AllRegister.IHasModel must have an inventory model, and the mod's key bindings must be
 * registered. The proxy must be ClientProxy and the event instance AllEventClient. Last, one tick
 * must leave AllNBT.skillItemStackUp holding a NonNullList.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.event.AllEventClient;
import com.ixvevel.abyssmana.event.AllEventServer;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.util.AllRegister;
import com.ixvevel.abyssmana.util.ModKey;
import com.ixvevel.abyssmana.util.data.AllNBT;

import net.minecraft.block.Block;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.Item;
import net.minecraft.util.NonNullList;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loading in the integrated game: besides the common content, item models, key bindings and client handlers. */
class ModLoadClientTest {
    @BeforeAll
    static void load() {
        Host.start(Side.CLIENT);
    }

    @Test
    void loadingOnTheClientAddsModelsKeysAndHandlers() {
        for (Item i : ModItems.ITEM_LIST) assertSame(i, ForgeRegistries.ITEMS.getValue(i.getRegistryName()));
        for (Item i : ModItems.ITEM_LIST)
            if (i instanceof AllRegister.IHasModel)
                assertEquals(i.getRegistryName() + "#inventory", String.valueOf(ModelLoader.getModel(i, 0)));
        for (Block b : ModBlocks.BLOCK_LIST)
            if (b instanceof AllRegister.IHasModel)
                assertEquals(b.getRegistryName() + "#inventory", String.valueOf(ModelLoader.getModel(Item.func_150898_a(b), 0)));
        for (KeyBinding k : new KeyBinding[]{ModKey.key_L, ModKey.key_K, ModKey.key_J, ModKey.key_0})
            assertTrue(ClientRegistry.getKeyBindings().contains(k));
        assertTrue(ClientRegistry.getKeyBindings().containsAll(ModKey.KEY_SKILL_BINDINGS));
        // Nine skill bindings are expected in addition to the four single keys checked above.
        assertEquals(9, ModKey.KEY_SKILL_BINDINGS.size());
        assertSame(ClientProxy.class, AbyssMana.proxy.getClass());
        assertTrue(AllEventServer.getInstance() instanceof AllEventClient);
        // a server tick sends the player's skill stacks over the channel to this client
        Host.tick(1);
        assertTrue(AllNBT.skillItemStackUp.receiveData() instanceof NonNullList);
    }
}
