/*
 * Staff skill that spends 600 mana to launch a ScatteringLight from the player's eyes along their
 * yaw and pitch. It deals six times the attack multiple and returns 60 as its cooldown.
 */
package com.ixvevel.abyssmana.item.equipment;

import com.ixvevel.abyssmana.item.ItemBasics;
import com.ixvevel.abyssmana.specialentity.ScatteringLight;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * 散射法杖: fires one slow ScatteringLight the way the player faces.
 */
public class ScatteringStaff extends ItemBasics {

    public ScatteringStaff() {
        super("scatteringstaff");
    }

    @Override
    public int doSkill(EntityPlayerMP entityPlayerMP, IPlayerMana iPlayerMana, ItemStack itemStack) {
        // When mana falls short, nothing is launched and 0 is returned, so no cooldown follows.
        if (!iPlayerMana.consumeMana(600)) return 0;
        new ScatteringLight(entityPlayerMP.field_70170_p, PulseStaff.getEyes(entityPlayerMP), (float) (6 * iPlayerMana.getAttackMultiple()), 40, 0.5, entityPlayerMP.field_70177_z, entityPlayerMP.field_70125_A, entityPlayerMP);
        return 60;
    }
}
