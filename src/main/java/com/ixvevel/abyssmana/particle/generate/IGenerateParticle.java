/*
 * Contract for an effect drawn between a start and an end position, plus shared constants: colours
 * held as Pos triples with components 0 or 1 (RGB_POS has the same values as GREEN), an origin
 * Pos, and one Random shared by all implementors.
 */
package com.ixvevel.abyssmana.particle.generate;

import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Random;

import net.minecraft.world.World;

public interface IGenerateParticle {
	final Pos ORIGIN_POS = new Pos();
	final Pos RGB_POS =  new Pos(0.0,1.0,0.0);
	
	final Pos CYAN = new Pos(0.0,1.0,1.0);
	final Pos YELLOW = new Pos(1.0,1.0,0.0);
	
	final Pos VOID =  new Pos(1.0,1.0,1.0);
	final Pos GREEN = new Pos(0.0,1.0,0.0);
	final Pos RED =  new Pos(1.0,0.0,0.0);
	final Pos VIOLET = new Pos(1.0,0.0,1.0);
	
	
	
	final Random rand = new Random();

	void doRenderParticle(World world, Pos start, Pos end);
}
