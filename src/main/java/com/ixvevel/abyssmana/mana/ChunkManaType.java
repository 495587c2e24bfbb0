/*
 * Defines the kinds of chunk mana, each with a base mana amount, a selection probability, a
 * display name and its own rule for turning an exploitation grade into mana. The static block at
 * the end gives each constant an id equal to its declaration position and fills an id lookup map
 * and an ordered list. Lookups by id fall back to NULL. The random pick walks that list in order,
 * so a type's real chance depends on every type before it failing its roll.
 */
package com.ixvevel.abyssmana.mana;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.tileentity.TileEntity;

public enum ChunkManaType implements IChunkManaType {
    NULL(0, 0, "NULL") {
        public int getExploitationMana(int exploitationGrade, TileEntity exploitationTileEntity) {
            return 0;
        }
    },
    NO(0, 0.5, "没有的"){
    @Override
    public int getExploitationMana(int exploitationGrade, TileEntity exploitationTileEntity) {
        return 0;
    }
},
    SCARCE(10000, 0.75, "稀薄的") {
        public int getExploitationMana(int exploitationGrade, TileEntity exploitationTileEntity) {
            // Integer division, so grade 25 yields 2 and any grade below 10 yields 0; MORE,
            // AFFLUENT and FULL scale the same way with divisors 5, 2 and 1.
            return exploitationGrade / 10;
        }
    },
    MORE(35000, 0.75, "较多的"){
        @Override
        public int getExploitationMana(int exploitationGrade, TileEntity exploitationTileEntity) {
            return exploitationGrade / 5;
        }
    },
    AFFLUENT(45000, 0.65, "富足的"){
        @Override
        public int getExploitationMana(int exploitationGrade, TileEntity exploitationTileEntity) {
            return exploitationGrade / 2;
        }
    },
    FULL(75000, 0.55, "充盈的") {
        public int getExploitationMana(int exploitationGrade, TileEntity exploitationTileEntity) {
            return exploitationGrade;
        }
    };
    /**
     * Base mana of the type, from 0 for NULL and NO up to 75000 for FULL.
     */
    int basicsMana;
    double probability;
    String cname;
    /**
     * Left at 0 until the static block assigns the declaration position.
     */
    int id;
    /**
     * One generator per constant, handed out by getRand and separate from the shared rand used by
     * the random pick.
     */
    Random random = new Random();

    private static final HashMap<Integer, ChunkManaType> INTEGER_CHUNK_MANA_TYPE_HASH_MAP = new HashMap<Integer, ChunkManaType>();
    private static final List<ChunkManaType> CHUNK_MANA_TYPE_LONG = new ArrayList<ChunkManaType>();
    private static final Random rand = new Random();
    ChunkManaType(int basicsMana, double probability, String cname) {
        this.basicsMana = basicsMana;
        this.probability = probability;
        this.cname = cname;
    }

    public int getBasicsMana() {
        return basicsMana;
    }

    public double getProbability() {
        return probability;
    }

    public String getCname() {
        return cname;
    }

    public int getId() {
        return id;
    }

    private void setId(int id) {
        this.id = id;
    }

    public Random getRand() {
        return random;
    }

    /**
     * Any id without an entry, such as -1 or 6, gives NULL instead of null.
     */
    public static ChunkManaType getChunkManaType(int i) {
        ChunkManaType chunkManaType = INTEGER_CHUNK_MANA_TYPE_HASH_MAP.get(i);
        return chunkManaType != null ? chunkManaType : NULL;
    }

    /**
     * Returns a new list, so callers can reorder or change it without affecting the order the
     * random pick relies on.
     */
    public static List<ChunkManaType> getListChunkManaType() {
        return new ArrayList<ChunkManaType>(CHUNK_MANA_TYPE_LONG);
    }

    /**
     * One roll per type in list order: NULL has probability 0 and is never picked, NO wins on the
     * first success at 0.5, and SCARCE is reached only after that, giving it 0.5 × 0.75 = 0.375
     * overall. When every roll fails, NO is returned.
     */
    public static ChunkManaType getRandomChunkManaType() {
        for (ChunkManaType chunkManaType : CHUNK_MANA_TYPE_LONG) {
            if (rand.nextDouble() < chunkManaType.probability) {
                return chunkManaType;
            }
        }
        return NO;
    }

    static {
        // Fills the map and list in declaration order, which the random pick depends on. Each id
        // equals its map key, so getChunkManaType(getId()) gives the type back.
        int i = 0;
        for (ChunkManaType value : ChunkManaType.values()) {
            INTEGER_CHUNK_MANA_TYPE_HASH_MAP.put(i, value);
            CHUNK_MANA_TYPE_LONG.add(value);
            value.setId(i);
            i++;
        }
    }


}
