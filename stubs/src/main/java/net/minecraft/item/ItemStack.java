// Stand-in for the host (Minecraft 1.12.2 / Forge): a stack of an item with count, damage and NBT.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Bootstrap;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int stackSize;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int count) { this(block, count, 0); }
    public ItemStack(Block block, int count, int meta) { this(Item.func_150898_a(block), count, meta); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, 0); }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.stackSize = count;
        this.itemDamage = Math.max(meta, 0);
    }

    /** Reads a stack written by func_77955_b; an unknown item gives an empty stack. */
    public ItemStack(NBTTagCompound nbt) {
        Bootstrap.func_151354_b();
        ResourceLocation id = new ResourceLocation(nbt.func_74779_i("id"));
        // Name lookup only, so a numeric id string gives a null item and thus an empty stack,
        // unlike the game, whose lookup falls back to numeric item ids.
        this.item = ForgeRegistries.ITEMS.containsKey(id) ? ForgeRegistries.ITEMS.getValue(id) : null;
        this.stackSize = nbt.func_74771_c("Count");
        this.itemDamage = Math.max(0, nbt.func_74765_d("Damage"));
        if (nbt.func_150297_b("tag", 10)) this.stackTagCompound = nbt.func_74775_l("tag").func_74737_b();
    }

    /** writeToNBT. */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        ResourceLocation id = item == null ? null : item.getRegistryName();
        nbt.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        nbt.func_74774_a("Count", (byte) stackSize);
        nbt.func_74777_a("Damage", (short) itemDamage);
        if (stackTagCompound != null) nbt.func_74782_a("tag", stackTagCompound.func_74737_b());
        return nbt;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || stackSize <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : stackSize;
    }

    public void func_190920_e(int count) {
        if (this != field_190927_a) stackSize = count;
    }

    public void func_190917_f(int n) {
        func_190920_e(stackSize + n);
    }

    public void func_190918_g(int n) {
        func_190917_f(-n);
    }

    /** splitStack: takes up to n off this stack. */
    public ItemStack func_77979_a(int n) {
        int k = Math.min(n, stackSize);
        ItemStack part = func_77946_l();
        part.func_190920_e(k);
        func_190918_g(k);
        return part;
    }

    public int func_77952_i() {
        return itemDamage;
    }

    public void func_77964_b(int meta) {
        if (this != field_190927_a) itemDamage = Math.max(meta, 0);
    }

    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    public boolean func_77942_o() {
        return !func_190926_b() && stackTagCompound != null;
    }

    @Nullable
    public NBTTagCompound func_77978_p() {
        return stackTagCompound;
    }

    public void func_77982_d(@Nullable NBTTagCompound nbt) {
        if (this != field_190927_a) stackTagCompound = nbt;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, stackSize, itemDamage);
        if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.func_74737_b();
        return copy;
    }

    public boolean func_77962_s() {
        return func_77973_b().func_77636_d(this);
    }

    /** updateAnimation: the item's per-tick hook while carried. */
    public void func_77945_a(World world, Entity entity, int slot, boolean selected) {
        if (!func_190926_b()) item.func_77663_a(this, world, entity, slot, selected);
    }

    /** onCrafting. */
    public void func_77980_a(World world, EntityPlayer player, int amount) {
        // Only runs the item's hook and ignores amount, unlike the game, which also adds amount to
        // the player's craft statistic for the item.
        if (!func_190926_b()) item.func_77622_d(this, world, player);
    }

    /** isItemEqual: same item and damage. */
    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && item == other.item && itemDamage == other.itemDamage;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        NBTTagCompound x = a.stackTagCompound, y = b.stackTagCompound;
        // A null tag equals an empty compound either way round in this stub, unlike the game,
        // where a null tag against any non-null tag, even an empty one, makes the stacks unequal.
        return x == null ? y == null || y.func_82582_d() : x.equals(y) || (y == null && x.func_82582_d());
    }

    @Override
    public String toString() {
        return stackSize + "x" + func_77973_b().func_77658_a() + "@" + itemDamage;
    }
}
