/*
 * Drives the mod's setup through the three loader phases. preInit constructs the item, block,
 * capability, world-generation, recipe and sound holders and fetches the event singleton, init
 * does nothing, and postInit builds the NBT data and the book recipe only after every preInit
 * registration has run. The class also holds an empty item-renderer hook and a helper that
 * completes an advancement for a server-side player.
 */
package com.ixvevel.abyssmana;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.event.AllEventServer;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.recipes.ModRecipes;
import com.ixvevel.abyssmana.sounds.ModSounds;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.data.AllNBT;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy{
    public void preInit(FMLPreInitializationEvent event){
        //item的实例创建在block实例前
        new ModItems();
        //block的实例创建在item实例后
        new ModBlocks();
        //能力类的实例
        new AllCapability();
        //世界生成类的实例
        new ModBlocks.ModWorldGenerator();
        //配方类的实例
        new ModRecipes();
        //音源
        new ModSounds();
        //事件的实例
        AllEventServer.getInstance();
    }
    public void init(FMLInitializationEvent event){
    }
    public void postInit(FMLPostInitializationEvent event){
        // Constructed in postInit, so it runs only after all items, blocks, capabilities and
        // recipes from preInit already exist.
        new AllNBT();
        //书籍的合成配方
        ModRecipes.setBook();
    }
    public void registerItemRenderer(Item item, int meta, String id) {

    }
    //把该进度中所有未完成的条件授予玩家
    public void giveAdvancement(EntityPlayerMP playerIn, ResourceLocation id) {
        // A null result means no advancement with this id is loaded, so callers can pass any id
        // and nothing happens.
        Advancement advancement = playerIn.field_71133_b.func_191949_aK().func_192778_a(id);
        if (advancement != null){
            AdvancementProgress advancementProgress = playerIn.func_192039_O().func_192747_a(advancement);
            // Once the progress is done the loop is skipped, so repeated calls grant nothing
            // further, such as the per-tick calls from the item blocks.
            if (!advancementProgress.func_192105_a())
                for (String s : advancementProgress.func_192107_d())
                    playerIn.func_192039_O().func_192750_a(advancement, s);
        }
    }
}
