/*
 * Staff skill that spends 400 mana on a LaserLight running from the eyes to the point
 * PulseStaff.getTarget finds within 32 blocks. It deals ten times the attack multiple and returns
 * 40 as its cooldown.
 */
package com.ixvevel.abyssmana.item.equipment;

import com.ixvevel.abyssmana.item.ItemBasics;
import com.ixvevel.abyssmana.specialentity.LaserLight;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * 激光法杖: a LaserLight from the player's eyes to the aimed target, branching three times.
 */
public class LaserStaff extends ItemBasics {

    public LaserStaff() {
        super("laserstaff");
    }

    @Override
    public int doSkill(EntityPlayerMP entityPlayerMP, IPlayerMana iPlayerMana, ItemStack itemStack) {
        // Returns 0 without casting when mana falls short, so no cooldown follows.
        if (!iPlayerMana.consumeMana(400)) return 0;
        new LaserLight(entityPlayerMP.field_70170_p, PulseStaff.getEyes(entityPlayerMP), PulseStaff.getTarget(entityPlayerMP, 32), 10, 3, entityPlayerMP, (float) (10 * iPlayerMana.getAttackMultiple()));
        return 40;
    }
}
