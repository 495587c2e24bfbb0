/*
 * Debug tool that inspects and links the mod's controller and binding capabilities when used on a
 * block with a tile entity. Each result is sent to the player as a TextComponentString through
 * func_146105_b. The static map from player to the last chosen IControl carries the selection
 * between uses and is shared by all players. Entries are only ever put, never removed, in this
 * class. All of this runs only when world.field_72995_K is false, and the super result is returned
 * unchanged.
 */
package com.ixvevel.abyssmana.item;

import com.ixvevel.abyssmana.AbyssMana;
import com.ixvevel.abyssmana.util.AllRegister;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.manahandle.IManaHandle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class ItemDeBug extends Item implements AllRegister.IHasModel {
    /** DeBug物品 德巴古*/

    public static final Map<EntityPlayer,IControl> entityPlayerIControlHashMap = new HashMap<>();

    /**
     * Unlike ItemBasics, this constructor does not call func_77637_a or func_77664_n. It still
     * adds itself to ModItems.ITEM_LIST.
     */
    public ItemDeBug() {
        this.setRegistryName("abyssmana","debug");
        this.func_77655_b("debug");
        this.func_77625_d(1);
        ModItems.ITEM_LIST.add(this);
    }

    @Override
    public void registerModels() {
        AbyssMana.proxy.registerItemRenderer(this,0,"inventory");
    }

    @Override
    public EnumActionResult onItemUseFirst(EntityPlayer entity, World world, BlockPos pos, EnumFacing direction, float hitX, float hitY, float hitZ, EnumHand hand) {
        EnumActionResult retval = super.onItemUseFirst(entity,world,pos,direction,hitX,hitY,hitZ,hand);
        if(!world.field_72995_K){
            TileEntity tileEntity = world.func_175625_s(pos);
            if(tileEntity!=null){
                // When func_70093_af() is true, a controller is selected, or a bindable tile is
                // toggled against the current selection. Otherwise the tile is inspected.
                if(entity.func_70093_af()){
                    IControl iControl = tileEntity.getCapability(AllCapability.I_CONTROL,null);
                    if(iControl!=null){
                        // Overwrites any earlier selection for this player.
                        entityPlayerIControlHashMap.put(entity,iControl);
                        entity.func_146105_b(new TextComponentString("绑定控制器成功:"+tileEntity.func_174877_v().toString()),false);
                    }else{
                        IBind iBind = tileEntity.getCapability(AllCapability.I_BIND,null);
                        IControl ic = entityPlayerIControlHashMap.get(entity);
                        // Three things are needed: a bindable target, a stored selection, and a
                        // selection whose isSurviving is true. If any one is missing, the code
                        // falls through to the error message.
                        if(iBind!=null&&ic!=null&&ic.isSurviving()){
                            // Unbinding is tried first, and binding is tried only when unbinding
                            // returns false. If both return false, no message is sent.
                            if(ic.unbundling(tileEntity)){ //如果解绑成功
                                entity.func_146105_b(new TextComponentString(pos.toString()+":解绑成功——控制器:"+ic.getThis().func_174877_v().toString()),false);
                            }else if(ic.binding(tileEntity)){ //绑定
                                entity.func_146105_b(new TextComponentString(pos.toString()+":绑定成功——控制器:"+ic.getThis().func_174877_v().toString()),false);
                            }
                        }else{
                            entity.func_146105_b(new TextComponentString("当前方块不能绑定——或者没选择控制器:"+pos.toString()),false);
                        }
                    }
                } else {
                    IControl iControl = tileEntity.getCapability(AllCapability.I_CONTROL,null);
                    if(iControl!=null){
                        // Inspecting a controller also selects it, so a later func_70093_af use on
                        // a bindable tile targets this controller.
                        entityPlayerIControlHashMap.put(entity,iControl);
                        List<TileEntity> list = iControl.getAllTileEntity(); //输出所有绑定的方块
                        entity.func_146105_b(new TextComponentString("与控制器绑定的方块:"),false);
                        for(TileEntity te:list){
                            entity.func_146105_b(new TextComponentString(te.func_174877_v().toString()),false);
                        }
                        IManaHandle iManaHandle = tileEntity.getCapability(AllCapability.I_MANA_HANDLE,null);
                        if(iManaHandle!=null){
                            entity.func_146105_b(new TextComponentString("控制器状态:"),false);
                            entity.func_146105_b(new TextComponentString("灵气:"+iManaHandle.getMana()+"/"+iManaHandle.getMaxMana()),false);

                            //汇总所有绑定容器及控制器自身的灵气
                            List<IManaHandle> iManaHandleList = iControl.getAllManaHandle();
                            // The controller's own handle is added so the totals cover it plus its
                            // bound containers. For example, a controller at 50/100 with one
                            // container at 20/40 prints 70/140.
                            iManaHandleList.add(iControl.getThisIManaHandle());
                            int mana = 0; int max = 0;
                            for (IManaHandle manaHandle:iManaHandleList){
                                mana+=manaHandle.getMana();
                                max+=manaHandle.getMaxMana();
                            }
                            entity.func_146105_b(new TextComponentString("所有灵气:"+mana+"/"+max),false);
                        }
                    }else{
                        IBind iBind = tileEntity.getCapability(AllCapability.I_BIND,null);
                        IManaHandle iManaHandle = tileEntity.getCapability(AllCapability.I_MANA_HANDLE,null);
                        if(iBind!=null){
                            // Nothing is printed for a bindable tile that has no controller.
                            if(iBind.getBindControl()!=null){
                                entity.func_146105_b(new TextComponentString("控制器:"+iBind.getBindControl().getThis().func_174877_v().toString()),false);
                            }
                        }
                        if(iManaHandle!=null){
                            entity.func_146105_b(new TextComponentString("灵气:"+iManaHandle.getMana()+"/"+iManaHandle.getMaxMana()),false);
                        }
                    }
                }
            }else {
                // Blocks without a tile entity only get this message.
                entity.func_146105_b(new TextComponentString(pos.toString()+":当前方块不支操作"),false);
            }
        }
        // The return value is the super result, whatever branch ran.
        return retval;
    }
}
