/*
 * Contract for computing the mana an exploitation grade produces.
 */
package com.ixvevel.abyssmana.mana;

import net.minecraft.tileentity.TileEntity;

public interface IChunkManaType {
    public int getExploitationMana(int exploitationGrade , TileEntity exploitationTileEntity);
}
