/*
 * Entry point of the mod. The host calls preInit, init and postInit in that order, and each passes
 * its event on unchanged, so all setup work lives in the proxy classes.
 */
package com.ixvevel.abyssmana;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The mod class the host loads. Every stage is handed on to the proxy of the running side.
 */
@Mod(modid = AbyssMana.MODID, name = "Abyss Mana", version = "1.0")
public class AbyssMana {
    /**
     * Matches the "abyssmana" domain written out literally in registry names and resource
     * locations elsewhere, so changing it means changing those too.
     */
    public static final String MODID = "abyssmana";

    /**
     * The host fills this field with ClientProxy on a client and CommonProxy on a dedicated server
     * before preInit. The class names are plain strings, so a rename must update them.
     */
    @SidedProxy(clientSide = "com.ixvevel.abyssmana.ClientProxy", serverSide = "com.ixvevel.abyssmana.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }
}
