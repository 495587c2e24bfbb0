// Stand-in for the host (Minecraft 1.12.2 / Forge): the vanilla sounds the mod names.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187716_o = reg("item.armor.equip_diamond");

    private static SoundEvent reg(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent sound = new SoundEvent(id);
        sound.setRegistryName(id);
        return sound;
    }
}
