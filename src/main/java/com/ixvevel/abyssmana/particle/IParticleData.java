/*
 * Gives default values for every particle parameter, so an implementation overrides only what it
 * needs. Movement and colour share one zero Pos, and scale, alpha, age and gravity default to
 * zero. The defaults also give a fixed texture, full brightness, collision and changing alpha and
 * scale.
 */
package com.ixvevel.abyssmana.particle;

import com.ixvevel.abyssmana.particle.generate.GetLightMap;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Random;

import net.minecraft.util.ResourceLocation;

public interface IParticleData {
    /**
     * getMove and getRGB both return this one shared instance whenever they are not overridden.
     */
    public static final Pos POS = new Pos();
    public final static ResourceLocation textureLocation = new ResourceLocation("abyssmana", "textures/particle/modparticle.png");
    final static Random rand = new Random();

    public default Pos getMove() {
        return POS;
    }

    public default Pos getRGB() {
        return POS;
    }
    public default float getMaxScale() {
        return 0f;
    }
    public default float getMaxAlpha() {
        return 0f;
    }
    public default int getMaxAge() {
        return 0;
    }
    public default ResourceLocation getResourceLocation() {
        return textureLocation;
    }
    public default float getGravity() {
        return 0f;
    }
    public default int getBrightnessForRender(float f){
        // Puts 240 in the upper 16 bits of the packed value, whatever the argument.
        return 240 << 16;
    }
    public default boolean getChangeAlpha() {
        return true;
    }
    public default boolean getChangeScale() {
        return true;
    }
    public default void onUpdate(){}
    public default boolean getCanCollide() {
        return true;
    }
    public default int getColour() {
        return 0xFFF01000;
    }
    public default GetLightMap getLightMap(){
        // A new object on every call.
        return new GetLightMap(0,0);
    }
}
