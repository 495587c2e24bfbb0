package com.ixvevel.abyssmana.item.equipment;

import com.ixvevel.abyssmana.item.ItemBasics;
import com.ixvevel.abyssmana.particle.generate.GenerateParticle;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;
import com.ixvevel.abyssmana.util.pos.Pos;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

/**
 * 绑定法杖: the player's tool for the debug item's binding. Clicking a bindable block unbinds it
 * from its controller, or binds a free block to the player's own controller; both go through the
 * owner-checked IControl calls, so a controller owned by someone else is refused.
 */
public class BindStaff extends ItemBasics {

    public BindStaff() {
        super("bindstaff");
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!worldIn.field_72995_K) {
            TileEntity tileEntity = worldIn.func_175625_s(pos);
            IBind iBind = tileEntity == null ? null : tileEntity.getCapability(AllCapability.I_BIND, null);
            // A controller carries I_BIND too, but is never bound to another one.
            if (iBind == null || tileEntity.getCapability(AllCapability.I_CONTROL, null) != null) {
                player.func_146105_b(new TextComponentString("当前方块不能绑定:" + pos.toString()), false);
                return EnumActionResult.SUCCESS;
            }
            IPlayerMana iPlayerMana = player.getCapability(AllCapability.I_PLAYER_MANA, null);
            // A bound block answers to its own controller, a free one to the player's.
            IControl ic = iBind.getBindControl() != null ? iBind.getBindControl() : iPlayerMana == null ? null : iPlayerMana.getBindControl();
            if (ic == null) {
                player.func_146105_b(new TextComponentString("没有可用的控制器"), false);
            } else if (ic.unbundling(tileEntity, player)) {
                player.func_146105_b(new TextComponentString(pos.toString() + ":解绑成功——控制器:" + ic.getThis().func_174877_v().toString()), false);
            } else if (ic.binding(tileEntity, player)) {
                GenerateParticle.BIND.doRenderParticle(worldIn, new Pos(pos), new Pos(ic.getThis().func_174877_v()));
                player.func_146105_b(new TextComponentString(pos.toString() + ":绑定成功——控制器:" + ic.getThis().func_174877_v().toString()), false);
            } else {
                player.func_146105_b(new TextComponentString("控制器属于其他玩家:" + ic.getThis().func_174877_v().toString()), false);
            }
        }
        return EnumActionResult.SUCCESS;
    }
}
