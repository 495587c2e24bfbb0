// Stand-in for the host (Minecraft 1.12.2 / Forge): an item type with the methods the host calls on it.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Bootstrap;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** Block -> its item, filled when an ItemBlock is made. */
    protected static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    protected boolean field_77789_bW;
    private CreativeTabs field_77701_a;
    private String field_77774_bZ;

    /** getByNameOrId: the registered item of that name, or null. */
    @Nullable
    public static Item func_111206_d(String id) {
        Bootstrap.func_151354_b();
        ResourceLocation rl = new ResourceLocation(id);
        // Looks up by name only, so a numeric id string gives null here, unlike the game, whose
        // lookup falls back to the numeric item id when the name has no entry.
        return ForgeRegistries.ITEMS.containsKey(rl) ? ForgeRegistries.ITEMS.getValue(rl) : null;
    }

    /** getItemFromBlock: the block's item, or AIR. */
    public static Item func_150898_a(Block block) {
        Bootstrap.func_151354_b();
        Item item = BLOCK_TO_ITEM.get(block);
        return item == null ? Items.field_190931_a : item;
    }

    public Item func_77655_b(String name) {
        field_77774_bZ = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + field_77774_bZ;
    }

    public Item func_77637_a(CreativeTabs tab) {
        field_77701_a = tab;
        return this;
    }

    @Nullable
    public CreativeTabs func_77640_w() {
        return field_77701_a;
    }

    /** isInCreativeTab. */
    protected boolean func_194125_a(CreativeTabs tab) {
        // Matches only the item's own tab, unlike the game, which also accepts the search tab for
        // any item that has a tab, so search listings come out emptier here.
        return tab != null && tab == func_77640_w();
    }

    /** getSubItems: one plain stack for the item's own tab. */
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) items.add(new ItemStack(this));
    }

    public Item func_77625_d(int max) {
        field_77777_bU = max;
        return this;
    }

    public int getItemStackLimit(ItemStack stack) {
        return field_77777_bU;
    }

    public Item func_77656_e(int max) {
        field_77699_b = max;
        return this;
    }

    /** setFull3D. */
    public Item func_77664_n() {
        field_77789_bW = true;
        return this;
    }

    /** onItemRightClick. */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    /** onItemUse (right click on a block). */
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    /** Forge: called before the block is activated; not PASS stops the click. */
    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        return EnumActionResult.PASS;
    }

    /** addInformation (tooltip lines). */
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
    }

    /** onUpdate: each tick while in an entity's inventory. */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
    }

    /** onCreated: when crafted. */
    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
    }

    /** hasEffect (glint). */
    public boolean func_77636_d(ItemStack stack) {
        // Always false in this stub, unlike the game's default, which glints whenever the stack is
        // enchanted.
        return false;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.NONE;
    }

    public boolean isValidArmor(ItemStack stack, EntityEquipmentSlot armorType, Entity entity) {
        // Always false in this stub, unlike Forge's default, which accepts the slot a living
        // entity would equip the stack in, such as the main hand for most items or the head for
        // skulls and pumpkins.
        return false;
    }

    @Override
    public String toString() {
        return "Item{" + getRegistryName() + "}";
    }

    /** Tool tiers (EnumHelper.addToolMaterial makes more). */
    public static class ToolMaterial {
        public static final ToolMaterial WOOD = new ToolMaterial("WOOD", 0, 59, 2.0F, 0.0F, 15);
        public static final ToolMaterial STONE = new ToolMaterial("STONE", 1, 131, 4.0F, 1.0F, 5);
        public static final ToolMaterial IRON = new ToolMaterial("IRON", 2, 250, 6.0F, 2.0F, 14);
        public static final ToolMaterial DIAMOND = new ToolMaterial("DIAMOND", 3, 1561, 8.0F, 3.0F, 10);
        public static final ToolMaterial GOLD = new ToolMaterial("GOLD", 0, 32, 12.0F, 0.0F, 22);

        private final String name;
        private final int harvestLevel, maxUses, enchantability;
        private final float efficiency, attackDamage;

        public ToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.name = name;
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.attackDamage = attackDamage;
            this.enchantability = enchantability;
        }

        public String name() { return name; }
        public int func_77997_a() { return maxUses; }
        public float func_78000_c() { return attackDamage; }

        @Override
        public String toString() {
            return name;
        }
    }
}
