/*
 * Defines the per-chunk mana capability. The chunk's type decides how much a tile entity can
 * extract at a given grade, and reduceMana takes that amount from what remains.
 */
package com.ixvevel.abyssmana.util.capability.chunkmana;

import com.ixvevel.abyssmana.mana.ChunkManaType;
import com.ixvevel.abyssmana.util.capability.IThis;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.util.INBTSerializable;

public interface IChunkMana extends INBTSerializable<NBTTagCompound>, IThis<Chunk> {

    ChunkManaType getChunkManaType();

    int getSurplusMana();

    default int getExploitationMana(int exploitationGrade, TileEntity tileEntity) {
        return getChunkManaType().getExploitationMana(exploitationGrade, tileEntity);
    }

    /**
     * Returns the amount actually removed, which is less than the computed amount when the chunk's
     * remaining mana is smaller.
     */
    default int onExploitationMana(int exploitationGrade, TileEntity tileEntity) {
        return reduceMana(getExploitationMana(exploitationGrade, tileEntity));
    }

    int reduceMana(int mana);

}
