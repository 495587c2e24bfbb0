/*
 * Staff skill that spends 500 mana on a PrismLight running from the eyes to the point
 * PulseStaff.getTarget finds within 32 blocks. It deals eight times the attack multiple and
 * returns 40 as its cooldown.
 */
package com.ixvevel.abyssmana.item.equipment;

import com.ixvevel.abyssmana.item.ItemBasics;
import com.ixvevel.abyssmana.specialentity.PrismLight;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * 棱镜法杖: a PrismLight from the player's eyes to the aimed target, splitting into four beams
 * there.
 */
public class PrismStaff extends ItemBasics {

    public PrismStaff() {
        super("prismstaff");
    }

    @Override
    public int doSkill(EntityPlayerMP entityPlayerMP, IPlayerMana iPlayerMana, ItemStack itemStack) {
        // Returns 0 without casting when mana falls short, so no cooldown follows.
        if (!iPlayerMana.consumeMana(500)) return 0;
        new PrismLight(entityPlayerMP.field_70170_p, PulseStaff.getEyes(entityPlayerMP), PulseStaff.getTarget(entityPlayerMP, 32), 10, 4, entityPlayerMP, (float) (8 * iPlayerMana.getAttackMultiple()));
        return 40;
    }
}
