/*
 * Contract for skills that a server player triggers with a held stack. hasSkill gates doSkill, and
 * the optional tick skill pair is switched off by default.
 */
package com.ixvevel.abyssmana.util.capability.playermana;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public interface IHasSkill {
	default boolean hasSkill(EntityPlayerMP entityPlayerMP, IPlayerMana iPlayerMana, ItemStack usingStack) {
		// By default the skill is available unless the player-side check on the stack's item
		// returns true.
		return !entityPlayerMP.func_184811_cZ().func_185141_a(usingStack.func_77973_b());
	}

	int doSkill(EntityPlayerMP entityPlayerMP, IPlayerMana iPlayerMana, ItemStack usingStack);

	default boolean hasTickSkill(EntityPlayerMP entityPlayerMP, IPlayerMana iPlayerMana, ItemStack usingStack) {
		return false;
	}

	default void doTickSkill(EntityPlayerMP entityPlayerMP, IPlayerMana iPlayerMana, ItemStack usingStack) {

	}
}
