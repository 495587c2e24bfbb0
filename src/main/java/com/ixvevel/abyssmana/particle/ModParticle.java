package com.ixvevel.abyssmana.particle;

import com.ixvevel.abyssmana.particle.generate.GetLightMap;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/**
 * The mod's particle, shaped by an IParticleData. The particle manager updates it each tick, but
 * its render call only queues it; ParticleRenderDispatcher draws the queue in the world-last pass.
 */
public class ModParticle extends Particle {
    private static final List<ModParticle> QUEUED_RENDERS = new ArrayList<>();

    public IParticleData iParticleData;
    public float particleMaxScale;
    public float particleMaxAlpha;
    // What the last render call was given, kept for the queued draw.
    private float partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ;
    private double cameraX, cameraY, cameraZ;

    public ModParticle(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, IParticleData iParticleData) {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        this.iParticleData = iParticleData;
        // Every value is read once here, because some effects draw a new random one on each call.
        Pos posMove = iParticleData.getMove();
        this.field_187129_i = posMove.getX();
        this.field_187130_j = posMove.getY();
        this.field_187131_k = posMove.getZ();
        Pos rbg = iParticleData.getRGB();
        this.field_70552_h = (float) rbg.getX();
        this.field_70553_i = (float) rbg.getY();
        this.field_70551_j = (float) rbg.getZ();
        this.particleMaxScale = iParticleData.getMaxScale();
        this.particleMaxAlpha = iParticleData.getMaxAlpha();
        this.field_70544_f = this.particleMaxScale;
        this.field_82339_as = this.particleMaxAlpha;
        this.field_70547_e = iParticleData.getMaxAge();
        this.field_70545_g = iParticleData.getGravity();
        this.field_190017_n = iParticleData.getCanCollide();
    }

    @Override
    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        // As in TransmitItem, the particle lives through maxAge+1 updates.
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }
        this.iParticleData.onUpdate();
        // No drag, so a particle moving by getMove covers maxAge steps of it, which is how the
        // effects reach their end point.
        this.field_187130_j -= 0.04D * this.field_70545_g;
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        // Scale and alpha, when they change, fall linearly from their maximum to 0 at maxAge.
        float life = 1f - (float) this.field_70546_d / this.field_70547_e;
        if (this.iParticleData.getChangeScale()) {
            this.field_70544_f = this.particleMaxScale * life;
        }
        if (this.iParticleData.getChangeAlpha()) {
            this.field_82339_as = this.particleMaxAlpha * life;
        }
    }

    @Override
    public int func_189214_a(float partialTick) {
        return this.iParticleData.getBrightnessForRender(partialTick);
    }

    @Override
    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        this.partialTicks = partialTicks;
        this.rotationX = rotationX;
        this.rotationZ = rotationZ;
        this.rotationYZ = rotationYZ;
        this.rotationXY = rotationXY;
        this.rotationXZ = rotationXZ;
        // Camera position interpolated between the last and current tick.
        this.cameraX = entityIn.field_70142_S + (entityIn.field_70165_t - entityIn.field_70142_S) * partialTicks;
        this.cameraY = entityIn.field_70137_T + (entityIn.field_70163_u - entityIn.field_70137_T) * partialTicks;
        this.cameraZ = entityIn.field_70136_U + (entityIn.field_70161_v - entityIn.field_70136_U) * partialTicks;
        QUEUED_RENDERS.add(this);
        ParticleRenderDispatcher.wispFxCount++;
    }

    /**
     * Draws every particle queued since the last call, each as one camera-facing quad with its own
     * texture, then empties the queue.
     */
    public static void dispatchQueuedRenders(Tessellator tessellator) {
        for (ModParticle particle : QUEUED_RENDERS) {
            particle.renderQueued(tessellator);
        }
        QUEUED_RENDERS.clear();
        ParticleRenderDispatcher.wispFxCount = 0;
    }

    private void renderQueued(Tessellator tessellator) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(this.iParticleData.getResourceLocation());
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181704_d);
        float size = 0.1f * this.field_70544_f;
        double x = this.field_187123_c + (this.field_187126_f - this.field_187123_c) * this.partialTicks - this.cameraX;
        double y = this.field_187124_d + (this.field_187127_g - this.field_187124_d) * this.partialTicks - this.cameraY;
        double z = this.field_187125_e + (this.field_187128_h - this.field_187125_e) * this.partialTicks - this.cameraZ;
        GetLightMap lightMap = this.iParticleData.getLightMap();
        vertex(buffer, x - (rotationX + rotationXY) * size, y - rotationZ * size, z - (rotationYZ + rotationXZ) * size, 1, 1, lightMap);
        vertex(buffer, x - (rotationX - rotationXY) * size, y + rotationZ * size, z - (rotationYZ - rotationXZ) * size, 1, 0, lightMap);
        vertex(buffer, x + (rotationX + rotationXY) * size, y + rotationZ * size, z + (rotationYZ + rotationXZ) * size, 0, 0, lightMap);
        vertex(buffer, x + (rotationX - rotationXY) * size, y - rotationZ * size, z + (rotationYZ - rotationXZ) * size, 0, 1, lightMap);
        tessellator.func_78381_a();
    }

    private void vertex(BufferBuilder buffer, double x, double y, double z, double u, double v, GetLightMap lightMap) {
        buffer.func_181662_b(x, y, z).func_187315_a(u, v)
                .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as)
                .func_187314_a(lightMap.skyLight, lightMap.blockLight).func_181675_d();
    }
}
