/*
 * Holds one queued particle effect (world, start, end and the effect) and later plays it through
 * GenerateParticleClient.doParticle.
 */
package com.ixvevel.abyssmana.particle.generate;

import com.ixvevel.abyssmana.util.pos.Pos;

import net.minecraft.world.World;

public class ParticleData {
    public static final Pos POS = new Pos();
    public World world;
    public Pos start;
    public Pos end;
    public IGenerateParticle iGenerateParticle;

    public ParticleData(World world, Pos start, Pos end, IGenerateParticle iGenerateParticle) {
        this.world = world;
        // A null position becomes the shared POS, so doParticle never receives a null start or
        // end, and every such record points at that same Pos instance.
        this.start = start == null ? POS : start;
        this.end = end == null ? POS : end;
        this.iGenerateParticle = iGenerateParticle;
    }
    public ParticleData(World world, Pos start, Pos end, int iGenerateParticle) {
        // The number is resolved through GenerateParticleClient.INT_IGEN; an unknown number gives
        // a null effect, which doParticle then skips.
        this(world, start, end, GenerateParticleClient.INT_IGEN.get(iGenerateParticle));
    }

    public void doParticle() {
    		if(iGenerateParticle != null) {
    			GenerateParticleClient.doParticle(world, this.start, this.end, iGenerateParticle);
    		}
    }
}
