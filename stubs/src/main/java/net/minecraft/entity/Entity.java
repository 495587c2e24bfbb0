// Stand-in for the host (Minecraft 1.12.2 / Forge): anything that moves in a world: position, motion, size, capabilities.
package net.minecraft.entity;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Keeps position, last-tick position, motion, rotation and size in public fields. Unlike the game,
 * the constructor posts no EntityConstructing event, and capabilities are gathered lazily by
 * initCapabilities on first query instead of at construction.
 */
public abstract class Entity implements ICapabilityProvider {
    private static int nextEntityID;

    private final int entityId = nextEntityID++;
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public boolean field_70128_L;
    public boolean field_70122_E;
    public int field_70172_ad;
    public int field_70173_aa;
    protected Random field_70146_Z = new Random();
    private boolean sneaking;
    private NBTTagCompound customEntityData;
    private CapabilityDispatcher capabilities;
    private boolean capsGathered;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    /** Stand-in: attaches the capabilities once (on spawning or first use, after the subclass is built). */
    public void initCapabilities() {
        if (!capsGathered) {
            capsGathered = true;
            capabilities = ForgeEventFactory.gatherCapabilities(Entity.class, this);
        }
    }

    /**
     * Unlike the game, this gives the simple class name, not a custom name or the translated
     * entity name.
     */
    public String func_70005_c_() {
        return getClass().getSimpleName();
    }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
    }

    /** setPosition. */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    /** setLocationAndAngles. */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public AxisAlignedBB func_174813_aQ() {
        double w = field_70130_N / 2.0;
        return new AxisAlignedBB(field_70165_t - w, field_70163_u, field_70161_v - w, field_70165_t + w, field_70163_u + field_70131_O, field_70161_v + w);
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    /** getPositionEyes. */
    public Vec3d func_174824_e(float partialTicks) {
        // Unlike the game, partialTicks is ignored; there is no blending from the last-tick
        // position.
        return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
    }

    /** getLook: unit vector of yaw and pitch. */
    public Vec3d func_70676_i(float partialTicks) {
        float yaw = field_70177_z * 0.017453292F, pitch = field_70125_A * 0.017453292F;
        float cp = MathHelper.func_76134_b(pitch);
        return new Vec3d(-MathHelper.func_76126_a(yaw) * cp, -MathHelper.func_76126_a(pitch), MathHelper.func_76134_b(yaw) * cp);
    }

    /** getMaxFallHeight. */
    public int func_82143_as() {
        return 3;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    /** attackEntityFrom: plain entities take no damage. */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** onUpdate: keeps the last position and moves by the motion, which then fades. */
    public void func_70071_h_() {
        field_70173_aa++;
        field_70169_q = field_70142_S = field_70165_t;
        field_70167_r = field_70137_T = field_70163_u;
        field_70166_s = field_70136_U = field_70161_v;
        // Unlike the game, the entity moves straight by its motion with no block collision.
        if (field_70159_w != 0 || field_70181_x != 0 || field_70179_y != 0) {
            func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
            field_70159_w *= 0.91;
            field_70181_x *= 0.91;
            field_70179_y *= 0.91;
            if (Math.abs(field_70159_w) < 0.003) field_70159_w = 0;
            if (Math.abs(field_70181_x) < 0.003) field_70181_x = 0;
            if (Math.abs(field_70179_y) < 0.003) field_70179_y = 0;
        }
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        initCapabilities();
        return capabilities != null && capabilities.hasCapability(capability, facing);
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        initCapabilities();
        return capabilities == null ? null : capabilities.getCapability(capability, facing);
    }
}
