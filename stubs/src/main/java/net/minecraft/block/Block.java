// Stand-in for the host (Minecraft 1.12.2 / Forge): a block type with the methods the host calls on it.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0, 0, 0, 1, 1, 1);

    protected final Material field_149764_J;
    protected SoundType field_149762_H = SoundType.field_185851_d;
    protected float field_149782_v;
    protected float field_149781_w;
    protected boolean field_149785_s;
    protected int field_149786_r = 255;
    protected int field_149784_t;
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultState;
    private CreativeTabs field_149772_a;
    private String field_149770_b = "null";
    private final Map<String, Integer> harvest = new HashMap<>();

    public Block(Material material) {
        this.field_149764_J = material;
        // The state container is built with no properties, whereas Minecraft calls the overridable
        // createBlockState, so a subclass's declared properties are absent here.
        this.field_176227_L = new BlockStateContainer(this);
        this.defaultState = field_176227_L.func_177621_b();
    }

    public IBlockState func_176223_P() {
        return defaultState;
    }

    public int func_176201_c(IBlockState state) {
        // Always 0 here; Minecraft's Block throws for a state that has properties.
        return 0;
    }

    /** getMaterial. */
    public Material func_149688_o(IBlockState state) {
        return field_149764_J;
    }

    public Block func_149672_a(SoundType sound) {
        field_149762_H = sound;
        return this;
    }

    public Block func_149663_c(String name) {
        field_149770_b = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + field_149770_b;
    }

    /** setHardness (resistance is raised to at least five times it). */
    public Block func_149711_c(float hardness) {
        field_149782_v = hardness;
        if (field_149781_w < hardness * 5.0F) field_149781_w = hardness * 5.0F;
        return this;
    }

    public Block func_149752_b(float resistance) {
        field_149781_w = resistance * 3.0F;
        return this;
    }

    /** getExplosionResistance. */
    public float func_149638_a(@Nullable Entity exploder) {
        return field_149781_w / 5.0F;
    }

    public Block func_149713_g(int opacity) {
        field_149786_r = opacity;
        return this;
    }

    /** setLightLevel: 0..1 scaled to 0..15. */
    public Block func_149715_a(float value) {
        field_149784_t = (int) (15.0F * value);
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        field_149772_a = tab;
        return this;
    }

    public CreativeTabs func_149708_J() {
        return field_149772_a;
    }

    public void setHarvestLevel(String toolClass, int level) {
        harvest.clear();
        harvest.put(toolClass, level);
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    /** isOpaqueCube. */
    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    /** getBoundingBox. */
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return field_185505_j;
    }

    /** getCollisionBoundingBox: none for air and liquids. */
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // Decided here by material, giving null for any material that does not block movement;
        // Minecraft's base Block returns the bounding box and air, liquids and plants override it.
        return func_149688_o(state).func_76230_c() ? func_185496_a(state, world, pos) : null;
    }

    /** canCollideCheck: whether a ray trace may stop on this block. */
    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
        Material m = func_149688_o(state);
        return m != Material.field_151579_a && (hitIfLiquid || !m.func_76224_d());
    }

    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return func_149688_o(world.func_180495_p(pos)).func_76222_j();
    }

    public boolean hasTileEntity(IBlockState state) {
        return this instanceof ITileEntityProvider;
    }

    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
    }

    /** onBlockAdded. */
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
    }

    /** breakBlock: called when the block at pos is replaced; drops its tile entity. */
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (hasTileEntity(state)) world.func_175713_t(pos);
    }

    /** onBlockPlacedBy. */
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    /** onBlockActivated: false lets the held item act. */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** updateTick. */
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
    }

    /** onBlockHarvested. */
    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
    }

    /** Removes the block for a breaking player; true when removed. */
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        func_176208_a(world, pos, state, player);
        return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
    }

    /** getItemDropped. */
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    /** quantityDropped. */
    public int func_149745_a(Random random) {
        return 1;
    }

    /** harvestBlock: drops what the block gives. */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack tool) {
        // Always drops with fortune 0 and no silk touch, stats or exhaustion, unlike Minecraft's
        // harvestBlock.
        func_176226_b(world, pos, state, 0);
    }

    /** dropBlockAsItem. */
    public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
        // Minecraft goes through getDrops, one stack of one per count with damageDropped and a
        // harvest drops event; this stub drops a single stack of quantityDropped(Random).
        if (world.field_72995_K) return;
        Item item = func_180660_a(state, world.field_73012_v, fortune);
        int n = func_149745_a(world.field_73012_v);
        if (item == null || item == Items.field_190931_a || n <= 0) return;
        func_180635_a(world, pos, new ItemStack(item, n));
    }

    /** spawnAsEntity. */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        if (world.field_72995_K || stack.func_190926_b()) return;
        double x = pos.func_177958_n() + 0.25 + world.field_73012_v.nextFloat() * 0.5;
        double y = pos.func_177956_o() + 0.25 + world.field_73012_v.nextFloat() * 0.5;
        double z = pos.func_177952_p() + 0.25 + world.field_73012_v.nextFloat() * 0.5;
        // The item entity gets no pickup delay and the tile-drops game rule is not checked, unlike
        // Minecraft.
        world.func_72838_d(new EntityItem(world, x, y, z, stack));
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
