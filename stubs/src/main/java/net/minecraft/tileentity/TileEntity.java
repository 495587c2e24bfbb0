// Stand-in for the host (Minecraft 1.12.2 / Forge): the data object of a block at a position, with capabilities and NBT.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class TileEntity implements ICapabilitySerializable<NBTTagCompound> {
    private static final Map<ResourceLocation, Class<? extends TileEntity>> REGISTRY = new HashMap<>();
    private static final Map<Class<? extends TileEntity>, ResourceLocation> NAMES = new HashMap<>();

    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;
    private CapabilityDispatcher capabilities;
    private boolean capsGathered;

    /** register: the id saved with this class's tile entities. */
    public static void func_190560_a(String id, Class<? extends TileEntity> clazz) {
        ResourceLocation key = new ResourceLocation(id);
        REGISTRY.put(key, clazz);
        NAMES.put(clazz, key);
    }

    /** getKey. */
    @Nullable
    public static ResourceLocation func_190559_a(Class<? extends TileEntity> clazz) {
        return NAMES.get(clazz);
    }

    /** create: a tile entity of the saved id, read from the NBT; null if the id is unknown. */
    @Nullable
    public static TileEntity func_190200_a(World world, NBTTagCompound nbt) {
        Class<? extends TileEntity> clazz = REGISTRY.get(new ResourceLocation(nbt.func_74779_i("id")));
        if (clazz == null) {
            System.err.println("WARN: Skipping BlockEntity with id " + nbt.func_74779_i("id"));
            return null;
        }
        TileEntity te;
        try {
            te = clazz.newInstance();
        } catch (ReflectiveOperationException e) {
            // A failed instantiation throws here, while Minecraft logs the error and returns null;
            // Minecraft also returns null when reading the NBT fails, which this stub does not
            // catch.
            throw new RuntimeException("Failed to create block entity " + clazz, e);
        }
        te.field_145850_b = world;
        te.func_145839_a(nbt);
        return te;
    }

    /** Attaches the capabilities the first time they are needed (the subclass is fully built by then). */
    private CapabilityDispatcher caps() {
        if (!capsGathered) {
            capsGathered = true;
            capabilities = ForgeEventFactory.gatherCapabilities(TileEntity.class, this);
        }
        return capabilities;
    }

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World world) {
        field_145850_b = world;
        caps();
    }

    public boolean func_145830_o() {
        return field_145850_b != null;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    public void func_174878_a(BlockPos pos) {
        field_174879_c = pos.func_185334_h();
    }

    /** readFromNBT. */
    public void func_145839_a(NBTTagCompound nbt) {
        // Forge also reads a "ForgeData" compound into the tile's custom data; this stub reads
        // only the position and capabilities.
        field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
        CapabilityDispatcher c = caps();
        if (c != null && nbt.func_150297_b("ForgeCaps", 10)) c.deserializeNBT(nbt.func_74775_l("ForgeCaps"));
    }

    /** writeToNBT: id, position and capabilities. */
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        ResourceLocation id = NAMES.get(getClass());
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        nbt.func_74778_a("id", id.toString());
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        CapabilityDispatcher c = caps();
        // Forge also writes the custom "ForgeData" compound when present; this stub writes no such
        // tag.
        if (c != null) nbt.func_74782_a("ForgeCaps", c.serializeNBT());
        return nbt;
    }

    @Override
    public NBTTagCompound serializeNBT() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        func_145839_a(nbt);
    }

    public boolean func_145837_r() {
        return field_145846_f;
    }

    public void func_145843_s() {
        field_145846_f = true;
    }

    public void func_145829_t() {
        field_145846_f = false;
    }

    /** Called when added to a world. */
    public void onLoad() {
    }

    /** Whether a block change at its position replaces this tile entity. */
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        CapabilityDispatcher c = caps();
        return c != null && c.hasCapability(capability, facing);
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        CapabilityDispatcher c = caps();
        return c == null ? null : c.getCapability(capability, facing);
    }
}
