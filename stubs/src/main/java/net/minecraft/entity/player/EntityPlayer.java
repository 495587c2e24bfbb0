// Stand-in for the host (Minecraft 1.12.2 / Forge): a player: name, inventory, cooldowns, status messages, and what a player does with items and blocks.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public abstract class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** Stand-in: every status and chat message sent to this player, in order. */
    public final List<ITextComponent> statusMessages = new ArrayList<>();
    private final String name;
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private final IItemHandler mainHandler = new ItemStackHandler(field_71071_by.field_70462_a);

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        func_70105_a(0.6F, 1.8F);
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    @Override
    public float func_70047_e() {
        return 1.62F;
    }

    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }

    /** sendStatusMessage (chat or action bar). */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        statusMessages.add(message);
    }

    /** addItemStackToInventory. */
    public boolean func_191521_c(ItemStack stack) {
        return field_71071_by.func_70441_a(stack);
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        if (slot == EntityEquipmentSlot.MAINHAND) return field_71071_by.func_70448_g();
        if (slot == EntityEquipmentSlot.OFFHAND) return field_71071_by.field_184439_c.get(0);
        return field_71071_by.field_70460_b.get(slot.func_188454_b());
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot == EntityEquipmentSlot.MAINHAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else if (slot == EntityEquipmentSlot.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
        else field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
    }

    @Override
    protected net.minecraft.util.NonNullList<ItemStack> armorArray() {
        return field_71071_by.field_70460_b;
    }

    /** onUpdate: then each carried item's tick, then the cooldowns. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70128_L) return;
        field_71071_by.func_70429_k();
        cooldownTracker.func_185144_a();
    }

    /** The inventory as an item handler (the 36 main slots) for any side. */
    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY || super.hasCapability(capability, facing);
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return (T) mainHandler;
        return super.getCapability(capability, facing);
    }

    // ---- stand-in: what a player does, turned into the item and block methods as the game does ----

    /** Right click with the item in hand (not at a block): onItemRightClick, the returned stack goes back in the hand. */
    public ActionResult<ItemStack> rightClickItem(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b() || cooldownTracker.func_185141_a(stack.func_77973_b())) return new ActionResult<>(EnumActionResult.PASS, stack);
        int count = stack.func_190916_E();
        ActionResult<ItemStack> r = stack.func_77973_b().func_77659_a(field_70170_p, this, hand);
        ItemStack out = r.func_188398_b();
        if (out != stack || out.func_190916_E() != count) func_184611_a(hand, out.func_190926_b() ? ItemStack.field_190927_a : out);
        return r;
    }

    /** Right click at a block face: the item's onItemUseFirst, then the block's onBlockActivated (unless sneaking with something in hand), then the item's onItemUse. */
    public EnumActionResult rightClickBlock(BlockPos pos, EnumFacing side, EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        Item item = stack.func_77973_b();
        if (!stack.func_190926_b()) {
            EnumActionResult first = item.onItemUseFirst(this, field_70170_p, pos, side, 0.5F, 0.5F, 0.5F, hand);
            if (first != EnumActionResult.PASS) return first;
        }
        if (!func_70093_af() || (func_184614_ca().func_190926_b() && func_184592_cb().func_190926_b())) {
            IBlockState state = field_70170_p.func_180495_p(pos);
            if (state.func_177230_c().func_180639_a(field_70170_p, pos, state, this, hand, side, 0.5F, 0.5F, 0.5F)) return EnumActionResult.SUCCESS;
        }
        if (stack.func_190926_b() || cooldownTracker.func_185141_a(item)) return EnumActionResult.PASS;
        return item.func_180614_a(this, field_70170_p, pos, hand, side, 0.5F, 0.5F, 0.5F);
    }

    /** Breaks a block: the block's removedByPlayer, then its harvestBlock (drops). */
    public boolean breakBlock(BlockPos pos) {
        IBlockState state = field_70170_p.func_180495_p(pos);
        if (state.func_177230_c() == Blocks.field_150350_a) return false;
        TileEntity te = field_70170_p.func_175625_s(pos);
        boolean removed = state.func_177230_c().removedByPlayer(state, field_70170_p, pos, this, true);
        if (removed) state.func_177230_c().func_180657_a(field_70170_p, this, pos, state, te, func_184614_ca());
        return removed;
    }

    /** Crafts once from the grid: the first matching registered recipe; the result's onCrafting runs, one of each ingredient is used, the result goes to the inventory. */
    public ItemStack craft(InventoryCrafting grid) {
        IRecipe recipe = CraftingManager.func_192413_b(grid, field_70170_p);
        if (recipe == null) return ItemStack.field_190927_a;
        ItemStack result = recipe.func_77572_b(grid);
        result.func_77980_a(field_70170_p, this, result.func_190916_E());
        for (int i = 0; i < grid.func_70302_i_(); i++) grid.func_70298_a(i, 1);
        func_191521_c(result.func_77946_l());
        return result;
    }
}
