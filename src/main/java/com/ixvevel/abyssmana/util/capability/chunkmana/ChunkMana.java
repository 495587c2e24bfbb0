/*
 * Stores a chunk's mana type and the mana left in it, hands mana out through reduceMana, and saves
 * both values in NBT. A chunk with no type, or with the NULL type, gets a random type and a
 * starting amount the first time it is saved or loaded. That means the type is set after either
 * call.
 */
package com.ixvevel.abyssmana.util.capability.chunkmana;

import com.ixvevel.abyssmana.mana.ChunkManaType;
import com.ixvevel.abyssmana.util.data.AllNBT;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.chunk.Chunk;

public class ChunkMana implements IChunkMana {

    public final Chunk chunk;
    public ChunkManaType chunkManaType;
    public int mana;

    public ChunkMana(Chunk chunk) {
        this.chunk = chunk;
    }

    @Override
    public ChunkManaType getChunkManaType() {
        return chunkManaType;
    }

    @Override
    public int getSurplusMana() {
        return mana;
    }

    @Override
    public Chunk getThis() {
        return chunk;
    }

    @Override
    public int reduceMana(int mana) {
        getThis().func_76630_e();
        // This never gives out more than is left. With 10 stored, a request of 4 returns 4 and
        // leaves 6, while a request of 10 or 15 returns 10 and leaves 0.
        if (this.mana > mana) {
            this.mana -= mana;
            return mana;
        }
        int reduce = this.mana;
        this.mana = 0;
        return reduce;
    }

    @Override
    public NBTTagCompound serializeNBT() {

        NBTTagCompound nbtTagCompound = new NBTTagCompound();

        // A type must exist before its id is written.
        initChunkMana();

        AllNBT.chunkManaTypeID.set(nbtTagCompound, chunkManaType.getId());
        AllNBT.modMana.set(nbtTagCompound, mana);

        if (chunk != null) {
            chunk.func_76630_e();
        }

        return nbtTagCompound;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        mana = AllNBT.modMana.get(nbt);
        chunkManaType = ChunkManaType.getChunkManaType(AllNBT.chunkManaTypeID.get(nbt));
        // If the stored id maps to NULL, the mana just read is replaced by a fresh roll.
        initChunkMana();

        if (chunk != null) {
            chunk.func_76630_e();
        }
    }

    private void initChunkMana() {

        if (this.chunkManaType == null || this.chunkManaType == ChunkManaType.NULL) {

            ChunkManaType chunkManaType = ChunkManaType.getRandomChunkManaType();

            this.chunkManaType = chunkManaType;

            int i = chunkManaType.getBasicsMana();
            if (i > 0) {
                // Starting mana is the base plus a random extra below half the base, so a base of
                // 100 gives a value from 100 to 149.
                mana = i + chunkManaType.getRand().nextInt(i / 2);
            } else {
                mana = 0;
            }

        }

    }

}
