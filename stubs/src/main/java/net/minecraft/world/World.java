// Stand-in for the host (Minecraft 1.12.2 / Forge): a world (one dimension) of blocks, tile entities and entities, ticked by the server.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Bootstrap;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Keeps all state in memory: chunks are made empty on first use and never generated or unloaded,
 * and clocks and weather live on the world, not in world info.
 */
public class World implements IBlockAccess, ICapabilityProvider {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<Entity> field_73007_j = new ArrayList<>();
    public final List<TileEntity> field_147482_g = new ArrayList<>();
    public final List<TileEntity> field_175730_i = new ArrayList<>();
    protected final MinecraftServer server;
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private final long seed;
    private long totalTime;
    private long dayTime;
    private boolean raining;
    private boolean thundering;
    private final CapabilityDispatcher capabilities;
    private final IChunkProvider chunkProvider = new IChunkProvider() {
        @Override
        public Chunk func_186026_b(int x, int z) {
            return chunks.get(key(x, z));
        }

        @Override
        public Chunk func_186025_d(int x, int z) {
            return func_72964_e(x, z);
        }
    };

    public World(MinecraftServer server, int dimension, boolean isRemote) {
        Bootstrap.func_151354_b();
        this.server = server;
        this.field_73011_w = new WorldProvider(dimension);
        this.field_72995_K = isRemote;
        // The seed is fixed per dimension instead of coming from world info; dimension 0 gives
        // 20211 and dimension 1 gives 20242.
        this.seed = 31L * dimension + 20211L;
        this.capabilities = ForgeEventFactory.gatherCapabilities(World.class, this);
    }

    private static long key(int x, int z) {
        return (long) x << 32 | (z & 0xFFFFFFFFL);
    }

    public long func_72905_C() {
        return seed;
    }

    public IChunkProvider func_72863_F() {
        return chunkProvider;
    }

    // ---- chunks ----

    /** getChunkFromChunkCoords: the chunk, made (with its capabilities) on first use. */
    public Chunk func_72964_e(int x, int z) {
        Chunk c = chunks.get(key(x, z));
        if (c == null) {
            // A new chunk is all air; nothing is loaded or generated as the game's chunk provider
            // does.
            c = new Chunk(this, x, z);
            chunks.put(key(x, z), c);
        }
        return c;
    }

    public Chunk func_175726_f(BlockPos pos) {
        return func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    // ---- blocks ----

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) return Blocks.field_150350_a.func_176223_P();
        return func_175726_f(pos).func_177435_g(pos);
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        // Compares against the air block only; Forge's World asks the block's isAir, so blocks
        // that override it count as air there but not here.
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /**
     * setBlockState: stores the state; when the block changes, the old block's breakBlock runs (server side),
     * an old tile entity that should not stay is removed, the new block's onBlockAdded runs and, if it carries
     * one, its tile entity is made through its provider.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        // The flags are ignored, so no neighbour notifications, client updates or light updates
        // happen, and only y is range-checked, not x and z.
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) return false;
        Chunk chunk = func_175726_f(pos);
        IBlockState old = chunk.func_177436_a(pos, state);
        if (old == null) return false;
        Block oldBlock = old.func_177230_c(), block = state.func_177230_c();
        if (oldBlock != block) {
            if (!field_72995_K) oldBlock.func_180663_b(this, pos, old);
            else if (oldBlock.hasTileEntity(old)) func_175713_t(pos);
        }
        if (oldBlock.hasTileEntity(old)) {
            TileEntity te = chunk.func_177434_r().get(pos);
            if (te != null && te.shouldRefresh(this, pos, old, state)) func_175713_t(pos);
        }
        if (!field_72995_K && oldBlock != block) block.func_176213_c(this, pos, state);
        if (block.hasTileEntity(state) && func_175625_s(pos) == null) {
            TileEntity te = block.createTileEntity(this, state);
            if (te != null) func_175690_a(pos, te);
        }
        return true;
    }

    // ---- tile entities ----

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) return null;
        Map<BlockPos, TileEntity> map = func_175726_f(pos).func_177434_r();
        TileEntity te = map.get(pos);
        if (te != null && te.func_145837_r()) {
            map.remove(pos);
            return null;
        }
        return te;
    }

    /** setTileEntity: replaces any tile entity at pos. */
    public void func_175690_a(BlockPos pos, @Nullable TileEntity te) {
        if (te == null) return;
        pos = pos.func_185334_h();
        func_175713_t(pos);
        te.func_174878_a(pos);
        te.func_145834_a(this);
        te.func_145829_t();
        // Stores the tile entity whether or not the block at pos has one; the game's chunk drops
        // it in that case.
        func_175726_f(pos).func_177434_r().put(pos, te);
        field_147482_g.add(te);
        if (te instanceof ITickable) field_175730_i.add(te);
        te.onLoad();
    }

    /** removeTileEntity: invalidates it and drops it from the world. */
    public void func_175713_t(BlockPos pos) {
        TileEntity te = func_175726_f(pos).func_177434_r().remove(pos);
        if (te != null) {
            te.func_145843_s();
            field_147482_g.remove(te);
            field_175730_i.remove(te);
        }
    }

    // ---- entities ----

    /** spawnEntity. */
    public boolean func_72838_d(Entity entity) {
        // No EntityJoinWorldEvent is posted, so handlers cannot cancel a spawn as they can in
        // Forge.
        if (field_72996_f.contains(entity)) return false;
        entity.field_70170_p = this;
        entity.initCapabilities();
        field_72996_f.add(entity);
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        return true;
    }

    /** addWeatherEffect (lightning). */
    public boolean func_72942_c(Entity entity) {
        entity.initCapabilities();
        field_73007_j.add(entity);
        return true;
    }

    /** Takes an entity out of the world now. */
    public void func_72973_f(Entity entity) {
        entity.func_70106_y();
        field_72996_f.remove(entity);
        field_73010_i.remove(entity);
    }

    /** getEntitiesInAABBexcluding: living (not dead) entities touching the box, other than the one given, that pass the filter. */
    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : field_72996_f) {
            if (e != except && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.test(e))) out.add(e);
        }
        return out;
    }

    /** getPlayerEntityByName. */
    @Nullable
    public EntityPlayer func_72924_a(String name) {
        for (EntityPlayer p : field_73010_i) if (name.equals(p.func_70005_c_())) return p;
        return null;
    }

    /** getCollisionBoxes: the collision boxes of the blocks touching the box. */
    public List<AxisAlignedBB> func_184144_a(@Nullable Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> out = new ArrayList<>();
        // Gives at most one box per block, the state's collision bounding box, and no entity or
        // world-border boxes, unlike the game, where each block adds its own boxes.
        int x0 = MathHelper.func_76128_c(box.field_72340_a) - 1, x1 = MathHelper.func_76143_f(box.field_72336_d);
        int y0 = Math.max(0, MathHelper.func_76128_c(box.field_72338_b) - 1), y1 = Math.min(255, MathHelper.func_76143_f(box.field_72337_e));
        int z0 = MathHelper.func_76128_c(box.field_72339_c) - 1, z1 = MathHelper.func_76143_f(box.field_72334_f);
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    AxisAlignedBB bb = func_180495_p(p).func_185890_d(this, p);
                    if (bb != null && (bb = bb.func_186670_a(p)).func_72326_a(box)) out.add(bb);
                }
        return out;
    }

    /** rayTraceBlocks: walks the blocks along the segment and returns the first one that stops it. */
    @Nullable
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        Vec3d d = end.func_178788_d(start);
        int x = MathHelper.func_76128_c(start.field_72450_a), y = MathHelper.func_76128_c(start.field_72448_b), z = MathHelper.func_76128_c(start.field_72449_c);
        int ex = MathHelper.func_76128_c(end.field_72450_a), ey = MathHelper.func_76128_c(end.field_72448_b), ez = MathHelper.func_76128_c(end.field_72449_c);
        int sx = d.field_72450_a > 0 ? 1 : -1, sy = d.field_72448_b > 0 ? 1 : -1, sz = d.field_72449_c > 0 ? 1 : -1;
        double tdx = d.field_72450_a == 0 ? Double.MAX_VALUE : Math.abs(1 / d.field_72450_a);
        double tdy = d.field_72448_b == 0 ? Double.MAX_VALUE : Math.abs(1 / d.field_72448_b);
        double tdz = d.field_72449_c == 0 ? Double.MAX_VALUE : Math.abs(1 / d.field_72449_c);
        double tx = d.field_72450_a == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? x + 1 - start.field_72450_a : start.field_72450_a - x);
        double ty = d.field_72448_b == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? y + 1 - start.field_72448_b : start.field_72448_b - y);
        double tz = d.field_72449_c == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? z + 1 - start.field_72449_c : start.field_72449_c - z);
        EnumFacing side = EnumFacing.UP;
        double t = 0;
        BlockPos last = new BlockPos(x, y, z);
        for (int steps = 0; steps < 1000; steps++) {
            BlockPos p = new BlockPos(x, y, z);
            IBlockState state = func_180495_p(p);
            if ((!ignoreBlockWithoutBoundingBox || state.func_185890_d(this, p) != null) && state.func_177230_c().func_176209_a(state, stopOnLiquid)) {
                // The hit point is where the ray enters the cell and the side is the face crossed,
                // UP in the start cell, not a trace of the block's shape as in the game.
                return new RayTraceResult(RayTraceResult.Type.BLOCK, start.func_178787_e(d.func_186678_a(t)), side, p);
            }
            last = p;
            if (x == ex && y == ey && z == ez) break;
            if (tx <= ty && tx <= tz) {
                t = tx; tx += tdx; x += sx; side = sx > 0 ? EnumFacing.WEST : EnumFacing.EAST;
            } else if (ty <= tz) {
                t = ty; ty += tdy; y += sy; side = sy > 0 ? EnumFacing.DOWN : EnumFacing.UP;
            } else {
                t = tz; tz += tdz; z += sz; side = sz > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH;
            }
            if (t > 1) break;
        }
        return returnLastUncollidableBlock ? new RayTraceResult(RayTraceResult.Type.MISS, end, side, last) : null;
    }

    /** playSound: the stand-in has no audio, so nothing is heard. */
    public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    // ---- time and weather ----

    public long func_72820_D() {
        return dayTime;
    }

    public void func_72877_b(long time) {
        dayTime = time;
    }

    public boolean func_72896_J() {
        // Returns the raw flag, which switches at once; the game's isRaining is true only once
        // rain strength, ramping over ticks, passes 0.2.
        return raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    // ---- ticking ----

    /** tick: advances the clocks. */
    public void func_72835_b() {
        // Only the two clocks advance, by one per call; the game's server tick also runs weather,
        // spawning and block updates and honours the daylight-cycle rule.
        totalTime++;
        dayTime++;
    }

    /** updateEntities: weather effects, entities (dead ones leave; dead players stay till respawn), then ITickable tile entities. */
    public void func_72939_s() {
        for (Entity e : new ArrayList<>(field_73007_j)) {
            e.func_70071_h_();
            if (e.field_70128_L) field_73007_j.remove(e);
        }
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (!e.field_70128_L) e.func_70071_h_();
            if (e.field_70128_L && !(e instanceof EntityPlayer)) field_72996_f.remove(e);
        }
        for (TileEntity te : new ArrayList<>(field_175730_i)) {
            if (!te.func_145837_r() && te.func_145830_o()) ((ITickable) te).func_73660_a();
        }
    }

    // ---- capabilities ----

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return capabilities != null && capabilities.hasCapability(capability, facing);
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return capabilities == null ? null : capabilities.getCapability(capability, facing);
    }

    // ---- stand-in saving ----

    /** Stand-in save of one chunk (blocks, tile entities, capabilities). */
    public NBTTagCompound saveChunk(int x, int z) {
        return func_72964_e(x, z).save();
    }

    /** Stand-in load of a saved chunk into this world, replacing the chunk there. */
    public Chunk loadChunk(NBTTagCompound nbt) {
        int x = nbt.func_74762_e("xPos"), z = nbt.func_74762_e("zPos");
        Chunk old = chunks.remove(key(x, z));
        if (old != null) {
            for (TileEntity te : new ArrayList<>(old.func_177434_r().values())) {
                te.func_145843_s();
                field_147482_g.remove(te);
                field_175730_i.remove(te);
            }
        }
        Chunk c = new Chunk(this, x, z);
        chunks.put(key(x, z), c);
        c.load(nbt);
        return c;
    }

    /** Stand-in save of the world: clocks, weather, every chunk and the world's capabilities (entities are not kept). */
    public NBTTagCompound saveAll() {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74772_a("Time", totalTime);
        nbt.func_74772_a("DayTime", dayTime);
        nbt.func_74757_a("Raining", raining);
        nbt.func_74757_a("Thundering", thundering);
        NBTTagList list = new NBTTagList();
        for (Chunk c : new ArrayList<>(chunks.values())) list.func_74742_a(c.save());
        nbt.func_74782_a("Chunks", list);
        if (capabilities != null) nbt.func_74782_a("ForgeCaps", capabilities.serializeNBT());
        return nbt;
    }

    /** Stand-in load of a saved world into this one. */
    public void loadAll(NBTTagCompound nbt) {
        totalTime = nbt.func_74763_f("Time");
        dayTime = nbt.func_74763_f("DayTime");
        raining = nbt.func_74767_n("Raining");
        thundering = nbt.func_74767_n("Thundering");
        NBTTagList list = nbt.func_150295_c("Chunks", 10);
        for (int i = 0; i < list.func_74745_c(); i++) loadChunk(list.func_150305_b(i));
        if (capabilities != null && nbt.func_150297_b("ForgeCaps", 10)) capabilities.deserializeNBT(nbt.func_74775_l("ForgeCaps"));
    }
}
