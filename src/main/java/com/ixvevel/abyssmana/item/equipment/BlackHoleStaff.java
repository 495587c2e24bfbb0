package com.ixvevel.abyssmana.item.equipment;

import com.ixvevel.abyssmana.item.ItemBasics;
import com.ixvevel.abyssmana.sounds.ModSounds;
import com.ixvevel.abyssmana.specialentity.BlackHole;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;

/**
 * 黑洞法杖: opens a BlackHole at the aimed target for 100 ticks and plays the staff sound at the
 * player.
 */
public class BlackHoleStaff extends ItemBasics {

    public BlackHoleStaff() {
        super("blackholestaff");
    }

    @Override
    public int doSkill(EntityPlayerMP entityPlayerMP, IPlayerMana iPlayerMana, ItemStack itemStack) {
        if (!iPlayerMana.consumeMana(2000)) return 0;
        new BlackHole(entityPlayerMP.field_70170_p, PulseStaff.getTarget(entityPlayerMP, 32), 100, (float) (4 * iPlayerMana.getAttackMultiple()), entityPlayerMP);
        // A null player lets everyone near hear it, the caster included.
        entityPlayerMP.field_70170_p.func_184148_a(null, entityPlayerMP.field_70165_t, entityPlayerMP.field_70163_u, entityPlayerMP.field_70161_v, ModSounds.BLACK_STAFF, SoundCategory.PLAYERS, 1.0F, 1.0F);
        return 200;
    }
}
