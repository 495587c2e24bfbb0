/*
 * Places 400 anonymous EntityLivingBase instances in Host.world and requires func_70097_a with
 * field_76377_j and 100 to return true for each. It then walks the world's entity list: each
 * EntityItem found must hold ModItems.IIMIT_RECIPE and fail func_77942_o, and their number must
 * land between 30 and 95.
 */
package com.ixvevel.abyssmana;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvevel.abyssmana.item.ModItems;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Mobs killed on the server drop a blank recipe scroll about 15% of the time. */
class MobDropTest {
    @BeforeAll
    static void load() {
        Host.start(Side.SERVER);
    }

    @Test
    void aboutOneMobInSevenDropsARecipeScroll() {
        int n = 400;
        for (int i = 0; i < n; i++) {
            EntityLivingBase mob = new EntityLivingBase(Host.world) {
            };
            // Each mob stands 4 blocks further along x than the last, from 1000 up to 1000 + 399 ×
            // 4 = 2596, so no two share a spot.
            mob.func_70107_b(1000 + i * 4, 70, 1000);
            Host.world.func_72838_d(mob);
            assertTrue(mob.func_70097_a(DamageSource.field_76377_j, 100F));
        }
        int drops = 0;
        for (Entity e : Host.world.field_72996_f) {
            if (!(e instanceof EntityItem)) continue;
            assertSame(ModItems.IIMIT_RECIPE, ((EntityItem) e).func_92059_d().func_77973_b());
            assertFalse(((EntityItem) e).func_92059_d().func_77942_o());
            drops++;
        }
        // 15% of 400 is 60 (standard deviation about 7)
        assertTrue(drops >= 30 && drops <= 95, "drops: " + drops);
    }
}
