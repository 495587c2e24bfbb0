// Stand-in for the host (Minecraft 1.12.2 / Forge): a living entity: health, damage with hurt-resistance and armour, held and worn items.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Tracks health, hurt resistance and the hand and armour slots; damage runs through
 * attackEntityFrom, armour reduction and onDeath.
 */
public abstract class EntityLivingBase extends Entity {
    private final NonNullList<ItemStack> handInventory = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
    private final NonNullList<ItemStack> armorArray = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    private float health;
    protected float field_110153_bc;
    public int field_70771_an = 20;
    protected boolean field_70729_aU;
    protected EnumHand activeHand;

    public EntityLivingBase(World world) {
        super(world);
        this.health = func_110138_aP();
    }

    public float func_110143_aJ() {
        return health;
    }

    /** setHealth, kept within 0..max. */
    public void func_70606_j(float value) {
        health = Math.max(0F, Math.min(value, func_110138_aP()));
    }

    /**
     * Fixed at 20, unlike the game, which reads the max-health attribute.
     */
    public float func_110138_aP() {
        return 20.0F;
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && health > 0F;
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    /**
     * attackEntityFrom (server side): posts the cancelable LivingAttackEvent; while hurt-resistant only damage above
     * the last hit counts; armour reduces unless bypassed; at zero health onDeath runs.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Unlike the game, a client-side or dying entity returns here before LivingAttackEvent is
        // posted; the game posts the event first.
        if (field_70170_p.field_72995_K || field_70729_aU) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (health <= 0F) return false;
        float damage = amount;
        if (field_70172_ad > field_70771_an / 2.0F) {
            if (amount <= field_110153_bc) return false;
            damage = amount - field_110153_bc;
            field_110153_bc = amount;
        } else {
            field_110153_bc = amount;
            field_70172_ad = field_70771_an;
        }
        if (!source.func_76363_c()) damage = applyArmor(damage);
        // Unlike the game, no LivingHurtEvent or LivingDamageEvent is posted, and worn armour
        // loses no durability.
        func_70606_j(health - damage);
        if (health <= 0F) func_70645_a(source);
        return true;
    }

    /** Armour points (and toughness) of the worn pieces lower the damage. */
    private float applyArmor(float damage) {
        float armor = func_70658_aO(), toughness = 0F;
        for (ItemStack s : armorArray()) if (s.func_77973_b() instanceof ItemArmor) toughness += ((ItemArmor) s.func_77973_b()).field_189415_e;
        float f = 2.0F + toughness / 4.0F;
        float kept = Math.min(20.0F, Math.max(armor - damage / f, armor * 0.2F));
        return damage * (1.0F - kept / 25.0F);
    }

    /** onDeath: posts the cancelable LivingDeathEvent, then the entity dies. */
    public void func_70645_a(DamageSource cause) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) return;
        if (field_70729_aU) return;
        field_70729_aU = true;
        // Unlike the game, the entity is marked dead at once, with no 20-tick death animation and
        // no drops.
        func_70106_y();
    }

    /** getTotalArmorValue. */
    public int func_70658_aO() {
        int total = 0;
        for (ItemStack s : armorArray()) if (s.func_77973_b() instanceof ItemArmor) total += ((ItemArmor) s.func_77973_b()).field_77879_b;
        return total;
    }

    protected NonNullList<ItemStack> armorArray() {
        return armorArray;
    }

    protected NonNullList<ItemStack> handArray() {
        return handInventory;
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? handArray().get(slot.func_188454_b()) : armorArray().get(slot.func_188454_b());
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot.func_188453_a() == EntityEquipmentSlot.Type.HAND) handArray().set(slot.func_188454_b(), stack);
        else armorArray().set(slot.func_188454_b(), stack);
    }

    public ItemStack func_184614_ca() {
        return func_184582_a(EntityEquipmentSlot.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return func_184582_a(EntityEquipmentSlot.OFFHAND);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb();
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }

    /** setActiveHand: starts using the item in that hand. */
    public void func_184598_c(EnumHand hand) {
        activeHand = hand;
    }

    /** onUpdate: posts LivingUpdateEvent (cancelable), counts down hurt resistance, moves; dies when health is gone. */
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        if (field_70172_ad > 0) field_70172_ad--;
        if (health <= 0F && !field_70128_L) {
            field_70729_aU = true;
            func_70106_y();
        }
    }
}
