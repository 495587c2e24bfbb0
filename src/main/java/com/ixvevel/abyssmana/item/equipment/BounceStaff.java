/*
 * Staff skill that spends 200 mana to launch a BounceLight from the player's eyes along their yaw
 * and pitch. It deals six times the attack multiple and returns 20 as its cooldown.
 */
package com.ixvevel.abyssmana.item.equipment;

import com.ixvevel.abyssmana.item.ItemBasics;
import com.ixvevel.abyssmana.specialentity.BounceLight;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * 弹跳法杖: fires one BounceLight the way the player faces; it bounces on to three more targets.
 */
public class BounceStaff extends ItemBasics {

    public BounceStaff() {
        super("bouncestaff");
    }

    @Override
    public int doSkill(EntityPlayerMP entityPlayerMP, IPlayerMana iPlayerMana, ItemStack itemStack) {
        // When mana falls short, nothing is launched and 0 is returned, so no cooldown follows.
        if (!iPlayerMana.consumeMana(200)) return 0;
        new BounceLight(entityPlayerMP.field_70170_p, PulseStaff.getEyes(entityPlayerMP), (float) (6 * iPlayerMana.getAttackMultiple()), 40, 1.0, entityPlayerMP.field_70177_z, entityPlayerMP.field_70125_A, entityPlayerMP, 3);
        return 20;
    }
}
