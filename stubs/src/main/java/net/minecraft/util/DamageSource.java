// Stand-in for the host (Minecraft 1.12.2 / Forge): a kind of damage.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static final DamageSource field_76377_j = new DamageSource("generic");
    /**
     * Minecraft also allows out-of-world damage in creative mode; this stub only makes it bypass
     * armor.
     */
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h();
    public static final DamageSource field_180137_b = new DamageSource("lightningBolt");

    public final String field_76373_n;
    private boolean bypassesArmor;
    private boolean magic;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    /** causeMobDamage. */
    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    /** setDamageBypassesArmor. */
    public DamageSource func_76348_h() {
        bypassesArmor = true;
        return this;
    }

    /** setMagicDamage. */
    public DamageSource func_82726_p() {
        magic = true;
        return this;
    }

    public boolean func_76363_c() { return bypassesArmor; }

    /** getTrueSource. */
    @Nullable
    public Entity func_76346_g() {
        return null;
    }

}
