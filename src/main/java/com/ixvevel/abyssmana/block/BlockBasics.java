/*
 * Abstract base for the mod's blocks that carry a tile entity. Its constructor sets the shared
 * physical and light properties and puts the block into ModBlocks.BLOCK_LIST. It also builds a
 * matching ItemBlock, which goes into ModItems.ITEM_LIST and ModBlocks.BLOCK_ITEM_MAP. The
 * two-argument form also queues the tile entity class into ModTileEntitys.CLASS_LIST. When the
 * block is broken, a control bound to its tile entity is told to unbind it before the parent's
 * handling runs.
 */
package com.ixvevel.abyssmana.block;

import com.ixvevel.abyssmana.AbyssMana;
import com.ixvevel.abyssmana.item.ModItems;
import com.ixvevel.abyssmana.tab.AbyssManaTab;
import com.ixvevel.abyssmana.tileentity.ModTileEntitys;
import com.ixvevel.abyssmana.util.AllRegister;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SuppressWarnings("all")
public abstract class BlockBasics extends Block implements AllRegister.IHasModel, ITileEntityProvider {
    //这是具有TileEntity的方块的基类
    public BlockBasics(String name, Class<? extends TileEntity>  mTileEntity) {
        // Delegating first means the block and its item are already listed before its tile entity
        // class is added.
        this(name);
        ModTileEntitys.CLASS_LIST.add(mTileEntity);
    }
    public BlockBasics(String name) {
        super(Material.field_151592_s);
        // The same name later becomes the advancement id that the item block grants, so a name
        // with no matching advancement simply grants nothing.
        this.setRegistryName("abyssmana",name);
        this.func_149672_a(SoundType.field_185853_f);
        this.func_149663_c(name);
        this.setHarvestLevel("pickaxe", 0);
        this.func_149711_c(10f);
        this.func_149752_b(10f);
        this.func_149713_g(255);
        this.field_149785_s = true;
        //大于0就发光 值=亮度/15
        this.func_149715_a(1);

        this.func_149647_a(AbyssManaTab.TAB);
        ModBlocks.BLOCK_LIST.add(this);
        Item itemBlock = new ItemBlock(this){
            @Override
            public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn) {
                // Fires when the item is crafted; the instanceof check limits granting to
                // server-side players.
                if(playerIn instanceof EntityPlayerMP)AbyssMana.proxy.giveAdvancement((EntityPlayerMP)playerIn,new ResourceLocation("abyssmana",name));
            }
            @Override
            public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
                super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
                // Runs every tick while the stack sits in an entity's inventory, so just holding
                // the block item is enough to earn its advancement.
                if(entityIn instanceof EntityPlayerMP)AbyssMana.proxy.giveAdvancement((EntityPlayerMP)entityIn,new ResourceLocation("abyssmana",name));
            }
        }.setRegistryName(Objects.requireNonNull(this.getRegistryName()));
        ModItems.ITEM_LIST.add(itemBlock);
        // This pairing is what ModBlocks.getItemForBlock returns for this block.
        ModBlocks.BLOCK_ITEM_MAP.put(this,itemBlock);
    }
    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.TRANSLUCENT;
    }
    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
    @Override
    public void registerModels() {
        // With CommonProxy's empty registerItemRenderer this call has no effect.
        AbyssMana.proxy.registerItemRenderer(Item.func_150898_a(this) , 0 , "inventory");
    }
    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity != null){
            // Each lookup is null-checked, so the unbinding is skipped when there is no tile
            // entity, when the tile entity lacks the bind capability, or when no control is bound.
            IBind iBind = tileentity.getCapability(AllCapability.I_BIND, null);
            if (iBind != null){
                IControl iControl = iBind.getBindControl();
                if (iControl != null){
                    iControl.unbundling(tileentity);
                }
            }
        }
        super.func_180663_b(worldIn, pos, state);
    }
}
