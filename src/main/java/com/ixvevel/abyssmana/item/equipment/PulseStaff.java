package com.ixvevel.abyssmana.item.equipment;

import com.ixvevel.abyssmana.item.ItemBasics;
import com.ixvevel.abyssmana.specialentity.AttackLight;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;

/**
 * 脉冲法杖: fires one AttackLight the way the player faces. getEyes and getTarget serve the
 * other staffs too.
 */
public class PulseStaff extends ItemBasics {

    public PulseStaff() {
        super("pulsestaff");
    }

    @Override
    public int doSkill(EntityPlayerMP entityPlayerMP, IPlayerMana iPlayerMana, ItemStack itemStack) {
        // Nothing is cast, and no cooldown is set, when the network cannot pay.
        if (!iPlayerMana.consumeMana(100)) return 0;
        new AttackLight(entityPlayerMP.field_70170_p, getEyes(entityPlayerMP), (float) (6 * iPlayerMana.getAttackMultiple()), 40, 1.0, entityPlayerMP.field_70177_z, entityPlayerMP.field_70125_A, entityPlayerMP);
        return 10;
    }

    public static Pos getEyes(EntityPlayerMP entityPlayerMP) {
        Vec3d eyes = entityPlayerMP.func_174824_e(1.0F);
        return new Pos(eyes.field_72450_a, eyes.field_72448_b, eyes.field_72449_c);
    }

    /**
     * The point the player aims at: the middle of the first living entity met along the look,
     * checked one block at a time up to range, or the point range blocks ahead when none is met.
     */
    public static Pos getTarget(EntityPlayerMP entityPlayerMP, int range) {
        Vec3d look = entityPlayerMP.func_70676_i(1.0F);
        Pos eyes = getEyes(entityPlayerMP);
        for (int i = 1; i <= range; i++) {
            Pos pos = new Pos(eyes.getX() + look.field_72450_a * i, eyes.getY() + look.field_72448_b * i, eyes.getZ() + look.field_72449_c * i);
            List<Entity> list = entityPlayerMP.field_70170_p.func_175674_a(entityPlayerMP, pos.toAxisAlignedBB(1), input -> input instanceof EntityLivingBase);
            if (!list.isEmpty()) return new Pos(list.get(0)).addY(list.get(0).field_70131_O / 2);
        }
        return new Pos(eyes.getX() + look.field_72450_a * range, eyes.getY() + look.field_72448_b * range, eyes.getZ() + look.field_72449_c * range);
    }
}
