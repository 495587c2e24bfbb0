/*
 * A client particle that moves by a fixed step taken from its IParticleData and changes size over
 * its lifetime. Its scale starts at 0, grows by a fixed step until half of its age limit, and then
 * shrinks by the same step. Each tick the current position is copied into the previous one before
 * moving, and rendering blends the two with partialTicks relative to the interpolated view entity.
 * The lerp helpers do that blending for doubles, floats and vectors.
 */
package com.ixvevel.abyssmana.particle;

import com.ixvevel.abyssmana.util.pos.Pos;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class TransmitItem extends Particle {

    //缩放时间
    public int particleHalfAge;
    //缩放速度
    public float particleEveryTimeUpScale;
    public float particleMaxScale;
    public IParticleData iParticleData;
    public TransmitItem(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn,IParticleData iParticleData) {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        // The age limit comes from the data; the growth step below needs it to be at least 2 so
        // that the half age is not 0.
        this.field_70547_e = iParticleData.getMaxAge();
        this.field_70544_f = 0f;
        this.particleMaxScale = iParticleData.getMaxScale();
        Pos posMove =  iParticleData.getMove();
        this.field_187129_i = posMove.getX();
        this.field_187130_j = posMove.getY();
        this.field_187131_k = posMove.getZ();
        // Example: age limit 20 and max scale 1.0 give a half age of 10 and a step of 0.1 per
        // tick.
        this.particleHalfAge = this.field_70547_e / 2;
        this.particleEveryTimeUpScale = particleMaxScale / particleHalfAge;
    }

    @Override
    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        // Stops before the view entity is read while that client field is null.
        if (Minecraft.func_71410_x().field_71439_g == null) {
            return;
        }
        Entity entity = Minecraft.func_71410_x().func_175606_aa();

        // Blends the previous and current coordinates: previous 10, current 12 and partialTicks
        // 0.25 give 10.5.
        double cameraX = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
        double cameraY = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
        double cameraZ = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;
        lerp(new Vec3d(this.field_187123_c, this.field_187124_d, this.field_187125_e),new Vec3d(this.field_187126_f, this.field_187127_g, this.field_187128_h) , partialTicks).func_72441_c(-cameraX, -cameraY, -cameraZ);


        float scale = 0.1f;
    }

    /**
     * amt 0 returns a and amt 1 returns b; a = 2, b = 6, amt = 0.25 gives 3.
     */
    public double lerp(double a, double b, double amt) {
        double amt1 = 1.0 - amt;
        return a * amt1 + b * amt;
    }

    public float lerp(float a, float b, float amt) {
        float amt1 = (1f - amt);
        return a * amt1 + b * amt;
    }

    /**
     * Scales a by 1 − amt and b by amt and adds them, the vector form of the same blend.
     */
    public Vec3d lerp(Vec3d a,Vec3d b,double amt){
        return a.func_186678_a(1.0 - amt).func_178787_e(b.func_186678_a(amt));
    }
    @Override
    public void func_189213_a() {
        // Saving the current position before moving lets rendering blend across exactly this
        // tick's step.
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        // The old age is compared before the increment, so with a limit of 20 the expiry call
        // happens on the 21st tick. That tick still moves and scales the particle once more.
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        // The age here is already incremented: with half age 10, ticks that reach ages 1–9 grow
        // the scale and later ticks shrink it by the same step.
        if (this.field_70546_d<this.particleHalfAge){
            this.field_70544_f += this.particleEveryTimeUpScale;
        }else {
            this.field_70544_f -= this.particleEveryTimeUpScale;
        }
    }
}
