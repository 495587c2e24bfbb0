/*
 * Staff skill that costs 800 mana and returns 80 as its cooldown. It finds the aimed point within
 * 32 blocks once, then spawns AttackLights above that point, each moving straight down.
 */
package com.ixvevel.abyssmana.item.equipment;

import com.ixvevel.abyssmana.item.ItemBasics;
import com.ixvevel.abyssmana.specialentity.AttackLight;
import com.ixvevel.abyssmana.util.capability.playermana.IPlayerMana;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * 林禹法杖: eight AttackLights fall like rain from ten blocks above the aimed target, each
 * starting up to three blocks aside.
 */
public class RainStaff extends ItemBasics {

    public RainStaff() {
        super("rainstaff");
    }

    @Override
    public int doSkill(EntityPlayerMP entityPlayerMP, IPlayerMana iPlayerMana, ItemStack itemStack) {
        // When mana falls short, nothing spawns and 0 is returned.
        if (!iPlayerMana.consumeMana(800)) return 0;
        Pos target = PulseStaff.getTarget(entityPlayerMP, 32);
        Random rand = entityPlayerMP.func_70681_au();
        // Damage is four times the attack multiple, worked out once and shared by all eight
        // lights.
        float hurt = (float) (4 * iPlayerMana.getAttackMultiple());
        for (int i = 0; i < 8; i++) {
            // The x and z offsets fall evenly in [-3, 3). For example, nextDouble 0.5 gives 0.5 *
            // 6 - 3 = 0, straight above the target.
            Pos start = new Pos(target.getX() + rand.nextDouble() * 6 - 3, target.getY() + 10, target.getZ() + rand.nextDouble() * 6 - 3);
            new AttackLight(entityPlayerMP.field_70170_p, start, hurt, 20, new Pos(0D, -1D, 0D), entityPlayerMP);
        }
        return 80;
    }
}
