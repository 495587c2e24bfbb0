/*
 * Item whose stack NBT holds a recipe id string. The id is read and written through
 * AllNBT.itemIimitRecipeData and resolved in ModRecipes.IIMIT_RECIPE_HASH_MAP. A stack counts as
 * unassigned when the stored string is empty or maps to no recipe. Using an unassigned stack
 * stores the resourceLocation of a random RECIPE_LIST entry. After that, the tooltip shows the
 * recipe's getCNName and func_77636_d returns true. The creative listing offers one blank stack
 * plus one pre-assigned stack per recipe.
 */
package com.ixvevel.abyssmana.item;

import com.ixvevel.abyssmana.AbyssMana;
import com.ixvevel.abyssmana.recipes.IimitRecipe;
import com.ixvevel.abyssmana.recipes.ModRecipes;
import com.ixvevel.abyssmana.util.data.AllNBT;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemIimitRecipe extends ItemBasics {

    public ItemIimitRecipe() {
        super("iimitrecipe");
        this.field_77777_bU = 1;
    }

    @Override
    public void registerModels() {
        AbyssMana.proxy.registerItemRenderer(this,0,"inventory");
    }

    @Override
    public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
        // An empty compound is attached first, so the read below receives a tag even for a fresh
        // stack. Showing the tooltip therefore changes the stack.
        if(!itemstack.func_77942_o()){
            itemstack.func_77982_d(new NBTTagCompound());
        }
        String s = AllNBT.itemIimitRecipeData.get(itemstack.func_77978_p());
        IimitRecipe iimitRecipe = ModRecipes.IIMIT_RECIPE_HASH_MAP.get(s);
        // An empty id and an id with no map entry are treated the same and show the undiscovered
        // text.
        if(s.equals("")||iimitRecipe==null){
            list.add("当前配方未被发觉，请右键探秘……");
        } else {
            list.add(iimitRecipe.getCNName());
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        //当右击时，在Nbt值上写入值
        if(!worldIn.field_72995_K) {
            ItemStack itemstack = playerIn.func_184586_b(handIn);
            if(!itemstack.func_77942_o()){
                itemstack.func_77982_d(new NBTTagCompound());
            }
            String s = AllNBT.itemIimitRecipeData.get(itemstack.func_77978_p());
            IimitRecipe iimitRecipe = ModRecipes.IIMIT_RECIPE_HASH_MAP.get(s);
            // Only an unassigned stack is rewritten, so later uses keep the first result.
            if(s.equals("")||iimitRecipe==null){
                // nextInt(size) yields an index from 0 to size-1, for example 0 to 4 for five
                // recipes. nextInt throws if RECIPE_LIST is empty.
                AllNBT.itemIimitRecipeData.set(itemstack.func_77978_p(),ModRecipes.RECIPE_LIST.get(playerIn.func_70681_au().nextInt(ModRecipes.RECIPE_LIST.size())).resourceLocation.toString());
            }
        }
        // PASS is returned on both sides. The stack was changed in place, so no new stack is
        // needed.
        return new ActionResult<>(EnumActionResult.PASS,playerIn.func_184586_b(handIn));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_77636_d(ItemStack stack){
        // Unlike the tooltip path, no tag is attached here, so a tagless stack stays tagless.
        if(stack.func_77942_o()){
            String s = AllNBT.itemIimitRecipeData.get(stack.func_77978_p());
            IimitRecipe iimitRecipe = ModRecipes.IIMIT_RECIPE_HASH_MAP.get(s);
            if(s.equals("")||iimitRecipe==null){
                return false;
            } else {
                return true;
            }
        } else {
            return false; //无tag 不发光
        }
    }
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
        if (!this.func_194125_a(tab)) return;
        // The blank stack comes first, followed by one stack per recipe in RECIPE_LIST order.
        subItems.add(new ItemStack(this)); //未写入配方的物品
        /** 为每个配方添加一个对应的物品*/
        for (IimitRecipe iimitRecipe:ModRecipes.RECIPE_LIST) {
            ItemStack stack = new ItemStack(this);
            NBTTagCompound nbt = new NBTTagCompound();
            // The compound is attached before it is filled. Because the same object is passed to
            // set, the recipe id still lands on the stack.
            stack.func_77982_d(nbt);
            AllNBT.itemIimitRecipeData.set(nbt,iimitRecipe.resourceLocation.toString());
            subItems.add(stack);
        }
    }
}
