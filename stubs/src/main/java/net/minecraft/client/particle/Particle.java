// Stand-in for the host (Minecraft 1.12.2 / Forge): a client particle that moves and ages each client tick.
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class Particle {
    protected World field_187136_p;
    protected double field_187123_c, field_187124_d, field_187125_e; // previous position
    protected double field_187126_f, field_187127_g, field_187128_h; // position
    protected double field_187129_i, field_187130_j, field_187131_k; // motion
    protected int field_70546_d;   // age
    protected int field_70547_e;   // max age
    protected float field_70544_f = 1.0F; // scale
    protected float field_70545_g; // gravity
    protected float field_70552_h = 1.0F, field_70553_i = 1.0F, field_70551_j = 1.0F; // red, green, blue
    protected float field_82339_as = 1.0F; // alpha
    protected boolean field_190017_n = true; // can collide
    private boolean expired;
    private boolean onGround;
    private AxisAlignedBB box;

    public Particle(World worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this.field_187136_p = worldIn;
        this.field_187123_c = this.field_187126_f = x;
        this.field_187124_d = this.field_187127_g = y;
        this.field_187125_e = this.field_187128_h = z;
        this.field_187129_i = xSpeed;
        this.field_187130_j = ySpeed;
        this.field_187131_k = zSpeed;
        this.field_70547_e = 20; // the stand-in's default life; subclasses set their own
        placeBox();
    }

    /** onUpdate: keeps the previous position, ages, falls by gravity, moves and slows down. */
    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        if (this.field_70546_d++ >= this.field_70547_e) this.func_187112_i();
        this.field_187130_j -= 0.04D * this.field_70545_g;
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        this.field_187129_i *= 0.98D;
        this.field_187130_j *= 0.98D;
        this.field_187131_k *= 0.98D;
        if (this.onGround) {
            this.field_187129_i *= 0.7D;
            this.field_187131_k *= 0.7D;
        }
    }

    /** renderParticle: one camera-facing quad into the buffer. */
    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        float s = 0.1F * this.field_70544_f;
        double x = this.field_187123_c + (this.field_187126_f - this.field_187123_c) * partialTicks - entityIn.field_70165_t;
        double y = this.field_187124_d + (this.field_187127_g - this.field_187124_d) * partialTicks - entityIn.field_70163_u;
        double z = this.field_187125_e + (this.field_187128_h - this.field_187125_e) * partialTicks - entityIn.field_70161_v;
        float[][] corners = {{-1, -1}, {-1, 1}, {1, 1}, {1, -1}};
        int light = this.func_189214_a(partialTicks);
        for (float[] c : corners) {
            buffer.func_181662_b(x + (c[0] * rotationX + c[1] * rotationXY) * s, y + c[1] * rotationXZ * s, z + (c[0] * rotationZ + c[1] * rotationYZ) * s)
                    .func_187315_a((c[0] + 1) / 2, (c[1] + 1) / 2)
                    .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as)
                    .func_187314_a(light >> 16 & 65535, light & 65535).func_181675_d();
        }
    }

    /** setExpired */
    public void func_187112_i() {
        this.expired = true;
    }

    /** isAlive */
    public boolean func_187113_k() {
        return !this.expired;
    }

    /** getBrightnessForRender: this world has no light map, so full sky and block light. */
    public int func_189214_a(float partialTick) {
        return 240 << 16 | 240;
    }

    /** move: stops along each axis where a block's collision box is in the way (when it can collide). */
    public void func_187110_a(double x, double y, double z) {
        double oy = y;
        if (this.field_190017_n && this.field_187136_p != null) {
            List<AxisAlignedBB> boxes = this.field_187136_p.func_184144_a(null, this.box.func_72314_b(Math.abs(x), Math.abs(y), Math.abs(z)));
            if (blocked(boxes, 0, y, 0)) y = 0;
            else this.box = this.box.func_72317_d(0, y, 0);
            if (blocked(boxes, x, 0, 0)) x = 0;
            else this.box = this.box.func_72317_d(x, 0, 0);
            if (blocked(boxes, 0, 0, z)) z = 0;
            else this.box = this.box.func_72317_d(0, 0, z);
        } else {
            this.box = this.box.func_72317_d(x, y, z);
        }
        this.field_187126_f = (this.box.field_72340_a + this.box.field_72336_d) / 2.0D;
        this.field_187127_g = this.box.field_72338_b;
        this.field_187128_h = (this.box.field_72339_c + this.box.field_72334_f) / 2.0D;
        this.onGround = oy != y && oy < 0.0D;
        if (x == 0) this.field_187129_i = 0;
        if (z == 0) this.field_187131_k = 0;
        if (oy != y) this.field_187130_j = 0;
    }

    private boolean blocked(List<AxisAlignedBB> boxes, double x, double y, double z) {
        AxisAlignedBB moved = this.box.func_72317_d(x, y, z);
        for (AxisAlignedBB b : boxes)
            if (b.func_72326_a(moved)) return true;
        return false;
    }

    /** The collision box: 0.2 wide and high, centred on x and z, standing on y. */
    private void placeBox() {
        this.box = new AxisAlignedBB(field_187126_f - 0.1D, field_187127_g, field_187128_h - 0.1D, field_187126_f + 0.1D, field_187127_g + 0.2D, field_187128_h + 0.1D);
    }
}
