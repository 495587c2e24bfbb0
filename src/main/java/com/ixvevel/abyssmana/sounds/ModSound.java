/*
 * Sound event whose id and registry name are both modid:name. Constructing one also adds it to
 * ModSounds.MOD_SOUND, and that is how every instance gets listed.
 */
package com.ixvevel.abyssmana.sounds;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ModSound extends SoundEvent
{
	public ModSound(String modid,String name) {
		super(new ResourceLocation(modid, name));
		this.setRegistryName(modid, name);
		ModSounds.MOD_SOUND.add(this);
	}
	
}
