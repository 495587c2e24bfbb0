/*
 * Base item for the mod's skill items. The constructor registers the item under the "abyssmana"
 * namespace with the given name, places it in AbyssManaTab.TAB and appends it to
 * ModItems.ITEM_LIST. Two hooks grant the advancement "abyssmana:<name>" whenever the entity is an
 * EntityPlayerMP. On use, when world.field_72995_K is false, the held stack, the player and its
 * I_PLAYER_MANA capability go to doSkill. The value doSkill returns is passed with the item to
 * func_185145_a on the player's func_184811_cZ() object. Subclasses override doSkill, and the base
 * version returns 0.
 */
package com.ixvevel.abyssmana.item;

import com.ixvevel.abyssmana.AbyssMana;
import com.ixvevel.abyssmana.tab.AbyssManaTab;
import com.ixvevel.abyssmana.util.AllRegister;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.playermana.IHasSkill;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ItemBasics extends Item implements AllRegister.IHasModel, IHasSkill {
    /** 基础物品类,其中包括物品标签等*/

    public String name;

    public ItemBasics(String name) {
        this.setRegistryName("abyssmana",name);
        this.func_77655_b(name);
        this.func_77637_a(AbyssManaTab.TAB);
        this.func_77625_d(1);
        this.func_77664_n();
        // The same name is reused as the advancement path in both hooks below, so the item's name
        // and its advancement id stay tied together.
        this.name = name;
        // Each construction adds one entry, so building the same item twice would put it in
        // ITEM_LIST twice.
        ModItems.ITEM_LIST.add(this);
    }

    @Override
    public void func_77622_d(ItemStack itemstack, World world, EntityPlayer entity) {
        if(entity instanceof EntityPlayerMP)
            AbyssMana.proxy.giveAdvancement((EntityPlayerMP) entity,new ResourceLocation("abyssmana",name));
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
        if(entityIn instanceof EntityPlayerMP)
            AbyssMana.proxy.giveAdvancement((EntityPlayerMP) entityIn,new ResourceLocation("abyssmana",name));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        if(!world.field_72995_K) {
            ItemStack stack = player.func_184586_b(hand);
            // The cast to EntityPlayerMP happens only inside this branch. The skill runs first,
            // and its returned tick count becomes the second argument, so a skill returning 0
            // passes 0.
            player.func_184811_cZ().func_185145_a(stack.func_77973_b(), this.doSkill((EntityPlayerMP) player, player.getCapability(AllCapability.I_PLAYER_MANA, null), stack));
        }
        // Runs whatever the world flag is, after any skill call.
        player.func_184598_c(hand);
        return super.func_77659_a(world,player,hand);
    }

    @Override
    public EnumAction func_77661_b(ItemStack itemstack) {
        return EnumAction.BOW;
    }

    @Override
    public void registerModels() {
        AbyssMana.proxy.registerItemRenderer(this,0,"inventory");
    }

    @Override
    public int doSkill(EntityPlayerMP entityPlayerMP, IPlayerMana iPlayerMana, ItemStack itemStack) {
        // 由子类重写，返回值为物品冷却刻数
        return 0;
    }

}
