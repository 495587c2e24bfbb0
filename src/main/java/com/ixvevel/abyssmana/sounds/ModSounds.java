/*
 * Holds the mod's sound list and its one sound. MOD_SOUND must stay above BLACK_STAFF, because
 * static fields initialise in order and the ModSound constructor adds itself to that list.
 */
package com.ixvevel.abyssmana.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.SoundEvent;

public class ModSounds
{

	public static final List<SoundEvent> MOD_SOUND = new ArrayList<>();
	public static final ModSound BLACK_STAFF = new ModSound("abyssmana", "staff");

}
