/*
 * Control block: its tile entity records the name of the EntityPlayerMP that placed it and exposes
 * a ManaHandle plus a Control built on that handle. On placement it stores the name and, when the
 * placer's bound control is this very Control, releases that player's binding. func_180663_b
 * releases all bindings and spills the Control's item stacks at the block's position before
 * passing on to the parent. playerName is written through AllNBT in func_189515_b and read back in
 * func_145839_a, so it survives a save and reload.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.mana.ManaHandleType;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.Control;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.manahandle.IManaHandle;
import com.ixvevel.abyssmana.util.capability.manahandle.ManaHandle;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;
import com.ixvevel.abyssmana.util.data.AllNBT;

import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockControl extends BlockBasics {
    public BlockControl(){
        super("control",BlockControlTileEntity.class);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Placers that are not EntityPlayerMP leave playerName unset, and the binding check below
        // is skipped for them.
        if (placer instanceof EntityPlayerMP){
            TileEntity tileEntity = worldIn.func_175625_s(pos);
            if (tileEntity instanceof BlockControlTileEntity){
                ((BlockControlTileEntity) tileEntity).playerName = placer.func_70005_c_();
                IPlayerMana iPlayerMana = placer.getCapability(AllCapability.I_PLAYER_MANA, null);
                if(iPlayerMana!=null){
                    // This is an == comparison: the binding is released only when the player's
                    // bound control is the same object this tile entity returns for I_CONTROL, not
                    // merely an equal one.
                    if(iPlayerMana.getBindControl()==tileEntity.getCapability(AllCapability.I_CONTROL,null)){
                        iPlayerMana.getBindControl().unbundling(((EntityPlayerMP) placer));
                    }
                }
            }
        }
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity != null) {
            // Tile entities without an I_CONTROL capability go straight to the parent call, with
            // no unbinding or drops.
            IControl iControl = tileentity.getCapability(AllCapability.I_CONTROL, null);
            if(iControl!=null){
                // Bindings are released whatever the value of field_72995_K; only the item drops
                // below depend on it.
                iControl.unbundlingAll();
                List<ItemStack> itemStackList = iControl.getAllItemStack();
                if (!worldIn.field_72995_K) {
                    for (ItemStack itemStack : itemStackList) {
                        // Each stack from getAllItemStack is spilled at the block's own
                        // coordinates; an empty list drops nothing.
                        InventoryHelper.func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), itemStack);
                    }
                }
            }
        }

        // The parent's handling runs last, after the capability was read above, whether or not
        // this tile entity had one.
        super.func_180663_b(worldIn, pos, state);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new BlockControlTileEntity();
    }

    public static class BlockControlTileEntity extends TileEntity implements ITileEntityType{
        //基础数值
        public final int maxMana = 10000;
        public final int rate = Integer.MAX_VALUE;
        public final int consumeMana = 10;

        public final Random random = new Random();
        /**
         * Null until an EntityPlayerMP placement sets it or NBT is read back; getPlayerName hands
         * it out as is.
         */
        public String playerName;

        @Override
        public Map<Capability,Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability,Object> map, IBind iBind) {
            // One handle is created first and shared, so the I_MANA_HANDLE entry and the Control
            // read and change the same mana.
            IManaHandle iManaHandle = new ManaHandle(iBind,ManaHandleType.NO,maxMana,rate,consumeMana);
            map.put(AllCapability.I_MANA_HANDLE,iManaHandle);
            map.put(AllCapability.I_CONTROL,new Control(this,iManaHandle));
            return map;
        }

        public String getPlayerName() {
            return playerName;
        }

        @Override
        public void func_145839_a(NBTTagCompound compound) {
            // The name is read before the parent's read, pairing with func_189515_b, which writes
            // it under the same AllNBT key.
            playerName = AllNBT.playerName.get(compound);
            super.func_145839_a(compound);
        }

        @Override
        public NBTTagCompound func_189515_b(NBTTagCompound compound) {
            AllNBT.playerName.set(compound,getPlayerName());
            return super.func_189515_b(compound);
        }
    }
}
