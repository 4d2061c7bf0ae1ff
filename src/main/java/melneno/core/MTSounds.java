/*
 * Declares the mod's sound events, registers them with Forge's sound registry and numbers every
 * sound, vanilla and the mod's, so a sound can be referred to by an int. registerSounds must run
 * before getSound or getSoundID, since both maps stay empty until then.
 */
package melneno.core;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.registries.IForgeRegistry;

public final class MTSounds
{
	private MTSounds()
	{}
	
	public static final SoundEvent ENTITY_PLAYER_SKILL_ALLOCATED = new SoundEvent(new ResourceLocation(MTConstants.MODID, "entity.player.skill.allocated"));
	public static final SoundEvent ENTITY_PLAYER_SKILL_HIGHJUMP = new SoundEvent(new ResourceLocation(MTConstants.MODID, "entity.player.skill.highjump"));
	public static final SoundEvent ENTITY_PLAYER_SKILL_VULNERABLE_T = new SoundEvent(new ResourceLocation(MTConstants.MODID,"entity.player.skill.vulnerable_t"));
	public static final SoundEvent ENTITY_PLAYER_SKILL_CARTOON = new SoundEvent(new ResourceLocation(MTConstants.MODID,"entity.player.skill.cartoon"));
	
	private static final HashMap<Integer, SoundEvent> mapIdToSound = new HashMap<Integer, SoundEvent>();
	private static final HashMap<SoundEvent, Integer> mapSoundToId = new HashMap<SoundEvent, Integer>();
	
	public static SoundEvent getSound(int soundID)
	{
		return mapIdToSound.get(soundID);
	}

	public static int getSoundID(SoundEvent sound)
	{
		// Unboxes the stored Integer, so a sound that registerSounds never numbered throws
		// NullPointerException, whereas getSound returns null for an unknown id.
		return mapSoundToId.get(sound);
	}

	public static void registerSounds(IForgeRegistry<SoundEvent> registry)
	{
		List<Field> fields_MTSounds = Arrays.asList(MTSounds.class.getDeclaredFields());

		for (Field field : fields_MTSounds)
		{
			// Only fields of exact type SoundEvent count, so the two HashMap fields are skipped.
			if (field.getType() != SoundEvent.class)
			{
				continue;
			}

			try
			{
				SoundEvent sound = (SoundEvent) field.get(null);
				// The registry name is the lowercased field name, e.g.
				// ENTITY_PLAYER_SKILL_HIGHJUMP becomes entity_player_skill_highjump.
				String name = field.getName().toLowerCase();

				sound.setRegistryName(name);
				registry.register(sound);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// Number vanilla sounds first, then this mod's own sounds
		List<Field> fields_SoundEvents = Arrays.asList(SoundEvents.class.getDeclaredFields());
		List<Field> fields_allSounds = new ArrayList<Field>();
		fields_allSounds.addAll(fields_SoundEvents);
		fields_allSounds.addAll(fields_MTSounds);

		// Ids run consecutively from 0 in field order; if SoundEvents had 500 SoundEvent fields,
		// the first of this class's sounds would get id 500.
		int soundID = 0;

		for (Field field : fields_allSounds)
		{
			if (field.getType() != SoundEvent.class)
			{
				continue;
			}

			try
			{
				SoundEvent sound = (SoundEvent) field.get(null);
				mapIdToSound.put(soundID, sound);
				mapSoundToId.put(sound, soundID);
				soundID++;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
