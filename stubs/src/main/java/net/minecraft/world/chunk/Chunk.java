// Stand-in for the host (Minecraft 1.12.2 / Forge): a 16x256x16 column of a world holding block states, tile entities and capabilities.
package net.minecraft.world.chunk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Keeps block states in a map keyed by world position, with air left out, instead of 16x16x16
 * sections, and has no height map, light or entity lists.
 */
public class Chunk implements ICapabilityProvider {
    public final int field_76635_g;
    public final int field_76647_h;
    private final World field_76637_e;
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> field_150816_i = new HashMap<>();
    private boolean dirty;
    private final CapabilityDispatcher capabilities;

    public Chunk(World world, int x, int z) {
        this.field_76637_e = world;
        this.field_76635_g = x;
        this.field_76647_h = z;
        this.capabilities = ForgeEventFactory.gatherCapabilities(Chunk.class, this);
    }

    public IBlockState func_177435_g(BlockPos pos) {
        // Looks up the full position, so one outside this column reads as air unless stored here;
        // the game's chunk uses only the low four bits of x and z.
        IBlockState s = states.get(pos);
        return s == null ? Blocks.field_150350_a.func_176223_P() : s;
    }

    /** Stores the state only (the world handles tile entities); returns the old state, or null if unchanged. */
    @Nullable
    public IBlockState func_177436_a(BlockPos pos, IBlockState state) {
        IBlockState old = func_177435_g(pos);
        if (old == state) return null;
        if (state.func_177230_c() == Blocks.field_150350_a) states.remove(pos);
        else states.put(pos, state);
        dirty = true;
        return old;
    }

    public Map<BlockPos, TileEntity> func_177434_r() {
        return field_150816_i;
    }

    /** markDirty. */
    public void func_76630_e() {
        dirty = true;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return capabilities != null && capabilities.hasCapability(capability, facing);
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return capabilities == null ? null : capabilities.getCapability(capability, facing);
    }

    /** Stand-in save: blocks, tile entities and capabilities. */
    public NBTTagCompound save() {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74768_a("xPos", field_76635_g);
        nbt.func_74768_a("zPos", field_76647_h);
        NBTTagList blocks = new NBTTagList();
        for (Map.Entry<BlockPos, IBlockState> e : states.entrySet()) {
            NBTTagCompound b = new NBTTagCompound();
            b.func_74772_a("Pos", e.getKey().func_177986_g());
            b.func_74778_a("Name", String.valueOf(e.getValue().func_177230_c().getRegistryName()));
            blocks.func_74742_a(b);
        }
        nbt.func_74782_a("Blocks", blocks);
        NBTTagList tes = new NBTTagList();
        for (TileEntity te : field_150816_i.values()) tes.func_74742_a(te.func_189515_b(new NBTTagCompound()));
        nbt.func_74782_a("TileEntities", tes);
        if (capabilities != null) nbt.func_74782_a("ForgeCaps", capabilities.serializeNBT());
        dirty = false;
        return nbt;
    }

    /** Stand-in load into this (new) chunk: blocks, then tile entities, then capabilities. */
    public void load(NBTTagCompound nbt) {
        for (NBTTagCompound b : compounds(nbt.func_150295_c("Blocks", 10))) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(b.func_74779_i("Name")));
            // Only registry names are saved, so each block comes back in its default state, unlike
            // the game's chunk storage, which keeps metadata.
            if (block != null) func_177436_a(BlockPos.func_177969_a(b.func_74763_f("Pos")), block.func_176223_P());
        }
        for (NBTTagCompound t : compounds(nbt.func_150295_c("TileEntities", 10))) {
            TileEntity te = TileEntity.func_190200_a(field_76637_e, t);
            if (te != null) field_76637_e.func_175690_a(te.func_174877_v(), te);
        }
        if (capabilities != null && nbt.func_150297_b("ForgeCaps", 10)) capabilities.deserializeNBT(nbt.func_74775_l("ForgeCaps"));
        dirty = false;
    }

    private static Iterable<NBTTagCompound> compounds(NBTTagList list) {
        java.util.List<NBTTagCompound> out = new ArrayList<>();
        for (int i = 0; i < list.func_74745_c(); i++) out.add(list.func_150305_b(i));
        return out;
    }
}
