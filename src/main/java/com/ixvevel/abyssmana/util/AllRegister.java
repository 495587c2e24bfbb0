package com.ixvevel.abyssmana.util;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.sounds.ModSounds;
import com.ixvevel.abyssmana.tileentity.ModTileEntitys;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Hands the lists filled in preInit to the host's registries.
 */
@Mod.EventBusSubscriber
public class AllRegister {
    /**
     * Blocks and items that register their own item models.
     */
    public interface IHasModel {
        void registerModels();
    }

    @SubscribeEvent
    public static void onBlockRegister(RegistryEvent.Register<Block> event) {
        event.getRegistry().registerAll(ModBlocks.BLOCK_LIST.toArray(new Block[0]));
        // The tile entities are saved and loaded by these names; two of them share a simple name,
        // so the name keeps the block class they sit in.
        for (Class<? extends TileEntity> tileEntityClass : ModTileEntitys.CLASS_LIST) {
            String name = tileEntityClass.getName();
            GameRegistry.registerTileEntity(tileEntityClass, new ResourceLocation("abyssmana", name.substring(name.lastIndexOf('.') + 1).replace('$', '_').toLowerCase()));
        }
    }

    @SubscribeEvent
    public static void onItemRegister(RegistryEvent.Register<Item> event) {
        event.getRegistry().registerAll(ModItems.ITEM_LIST.toArray(new Item[0]));
    }

    @SubscribeEvent
    public static void onSoundRegister(RegistryEvent.Register<SoundEvent> event) {
        event.getRegistry().registerAll(ModSounds.MOD_SOUND.toArray(new SoundEvent[0]));
    }

    @SubscribeEvent
    public static void onModelRegister(ModelRegistryEvent event) {
        for (Item item : ModItems.ITEM_LIST) {
            if (item instanceof IHasModel) ((IHasModel) item).registerModels();
        }
        for (Block block : ModBlocks.BLOCK_LIST) {
            if (block instanceof IHasModel) ((IHasModel) block).registerModels();
        }
    }
}
