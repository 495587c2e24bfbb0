/*
 * Staff skill that spends only 50 mana to launch a SuppressLight from the player's eyes along
 * their yaw and pitch. It deals six times the attack multiple and returns 5 as its cooldown.
 */
package com.ixvevel.abyssmana.item.equipment;

import com.ixvevel.abyssmana.item.ItemBasics;
import com.ixvevel.abyssmana.specialentity.SuppressLight;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * 压制法杖: fires one fast, cheap SuppressLight the way the player faces, with a short cooldown.
 */
public class SuppressStaff extends ItemBasics {

    public SuppressStaff() {
        super("suppressstaff");
    }

    @Override
    public int doSkill(EntityPlayerMP entityPlayerMP, IPlayerMana iPlayerMana, ItemStack itemStack) {
        // When mana falls short, nothing is launched and 0 is returned, so no cooldown follows.
        if (!iPlayerMana.consumeMana(50)) return 0;
        new SuppressLight(entityPlayerMP.field_70170_p, PulseStaff.getEyes(entityPlayerMP), (float) (6 * iPlayerMana.getAttackMultiple()), 40, 1.5, entityPlayerMP.field_70177_z, entityPlayerMP.field_70125_A, entityPlayerMP);
        return 5;
    }
}
