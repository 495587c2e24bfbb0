/*
 * Shared base for these effects: construction adds the instance to AllEventServer.LATER, and
 * onTick counts ticks up to life before setDead flips isDie.
 */
package com.ixvevel.abyssmana.specialentity;

import com.ixvevel.abyssmana.event.AllEventServer;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Random;

import net.minecraft.world.World;

public class SpecialEntityBasics {
    public final World world;
    public Pos pos;
    public int life;
    public boolean isDie = false;
    public int tick;

    public Random rand = new Random();

    public SpecialEntityBasics(World worldIn, Pos pos, int life) {
        this.world = worldIn;
        this.life = life;
        this.pos = pos;
        AllEventServer.LATER.add(this);
    }

    public void onTick() {
        this.tick++;
        // The test is strictly greater, so life 30 ends on tick 31.
        if (this.tick > this.life)
            setDead();
    }

    public void setDead()
    {
        this.isDie = true;
    }

}
