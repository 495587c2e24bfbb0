package com.ixvevel.abyssmana;

import com.ixvevel.abyssmana.event.AllEventClient;
import com.ixvevel.abyssmana.util.ModKey;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Client side: registers the item models and the key bindings, and makes the one AllEventClient
 * instance, which carries the server handlers too.
 */
public class ClientProxy extends CommonProxy {
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Made first: it becomes the shared AllEventServer instance, so no second one is made.
        AllEventClient.getInstance();
        super.preInit(event);
        new ModKey();
    }

    @Override
    public void registerItemRenderer(Item item, int meta, String id) {
        ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(item.getRegistryName(), id));
    }
}
