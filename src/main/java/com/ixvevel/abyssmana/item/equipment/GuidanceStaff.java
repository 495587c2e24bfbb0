/*
 * Staff skill that spends 300 mana to launch a GuidanceLight from the player's eyes along their
 * yaw and pitch. It deals eight times the attack multiple and returns 30 as its cooldown.
 */
package com.ixvevel.abyssmana.item.equipment;

import com.ixvevel.abyssmana.item.ItemBasics;
import com.ixvevel.abyssmana.specialentity.GuidanceLight;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * 制导法杖: fires one homing GuidanceLight the way the player faces.
 */
public class GuidanceStaff extends ItemBasics {

    public GuidanceStaff() {
        super("guidancestaff");
    }

    @Override
    public int doSkill(EntityPlayerMP entityPlayerMP, IPlayerMana iPlayerMana, ItemStack itemStack) {
        // An unpaid cast returns 0, launching nothing and setting no cooldown.
        if (!iPlayerMana.consumeMana(300)) return 0;
        new GuidanceLight(entityPlayerMP.field_70170_p, PulseStaff.getEyes(entityPlayerMP), (float) (8 * iPlayerMana.getAttackMultiple()), 100, 1.0, entityPlayerMP.field_70177_z, entityPlayerMP.field_70125_A, entityPlayerMP);
        return 30;
    }
}
