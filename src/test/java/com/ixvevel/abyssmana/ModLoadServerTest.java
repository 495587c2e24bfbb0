/*
 * Starts the host as a dedicated server and checks mod loading in two stages. Blocks, items, the
 * staff sound, tile entity classes, recipes, data messages, capabilities, world generators and the
 * villager profession must all be in the registries under the abyssmana namespace. After one tick,
 * the common proxy and a non-client event instance must be in use, with no key binding or item
 * model set up. A second test requires the tile entity classes to have distinct saved names.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.event.AllEventClient;
import com.ixvevel.abyssmana.event.AllEventServer;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.recipes.IimitRecipe;
import com.ixvevel.abyssmana.recipes.ModRecipes;
import com.ixvevel.abyssmana.sounds.ModSounds;
import com.ixvevel.abyssmana.tileentity.ModTileEntitys;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.data.AllNBT;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loading on the dedicated server: the mod's content reaches the host's registries; no client part runs. */
class ModLoadServerTest {
    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
    }

    @Test
    void loadingOnTheServerRegistersTheContentAndNoClientPart() throws Exception {
        for (Block b : ModBlocks.BLOCK_LIST) {
            // First the namespace part of the name is checked, then the lookup by that name must
            // return this very block instance, not merely an equal one.
            assertEquals("abyssmana", b.getRegistryName().func_110624_b());
            assertSame(b, ForgeRegistries.BLOCKS.getValue(b.getRegistryName()));
        }
        for (Item i : ModItems.ITEM_LIST) {
            assertEquals("abyssmana", i.getRegistryName().func_110624_b());
            assertSame(i, ForgeRegistries.ITEMS.getValue(i.getRegistryName()));
        }
        assertSame(ModSounds.BLACK_STAFF, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("abyssmana", "staff")));
        for (Class<? extends TileEntity> c : ModTileEntitys.CLASS_LIST)
            assertEquals("abyssmana", TileEntity.func_190559_a(c).func_110624_b(), c.getName());
        for (IimitRecipe r : ModRecipes.RECIPE_LIST) assertSame(r, ForgeRegistries.RECIPES.getValue(r.resourceLocation));
        assertEquals(AllNBT.MOD_DATA_MESSAGE_LIST.size(), AllNBT.MOD_DATA.size());
        for (int i = 0; i < AllNBT.MOD_DATA_MESSAGE_LIST.size(); i++) {
            // Message ids start at 100: the i-th entry of MOD_DATA_MESSAGE_LIST must be the object
            // stored under 100 + i and report that id, so the third message (i = 2) has id 102.
            assertSame(AllNBT.MOD_DATA_MESSAGE_LIST.get(i), AllNBT.MOD_DATA.get(100 + i));
            assertEquals(100 + i, AllNBT.MOD_DATA.get(100 + i).getID());
        }
        for (Field f : AllCapability.class.getFields())
            if (f.isAnnotationPresent(CapabilityInject.class)) assertNotNull(f.get(null), f.getName());
        assertTrue(GameRegistry.getWorldGenerators().contains(ModBlocks.ModWorldGenerator.CRYSTAL_ORE_BLOCK_GEN));
        assertTrue(GameRegistry.getWorldGenerators().contains(ModBlocks.ModWorldGenerator.BIG_CRYSTAL_ORE_BLOCK_GEN));
        assertNotNull(ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("abyssmana", "crystal_profession")));
        // the server's per-tick message to the player goes out on the channel (encoding needs its id)
        Host.tick(1);

        assertSame(CommonProxy.class, AbyssMana.proxy.getClass());
        assertFalse(AllEventServer.getInstance() instanceof AllEventClient);
        assertTrue(ClientRegistry.getKeyBindings().isEmpty());
        // ModelLoader.getModel must return null for every mod item on this side.
        for (Item i : ModItems.ITEM_LIST) assertNull(ModelLoader.getModel(i, 0));
    }

    @Test
    void eachTileEntityClassSavesUnderItsOwnName() {
        Set<Class<? extends TileEntity>> classes = new HashSet<>(ModTileEntitys.CLASS_LIST);
        Set<ResourceLocation> names = new HashSet<>();
        for (Class<? extends TileEntity> c : classes) names.add(TileEntity.func_190559_a(c));
        // Equal set sizes mean no two classes share a saved name: two classes mapped to one name
        // would leave names one entry short.
        assertEquals(classes.size(), names.size());
    }
}
