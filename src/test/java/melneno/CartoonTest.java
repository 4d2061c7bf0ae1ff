/*
 * Checks the cartoon skill on a melee hit against the player. A client world records the sounds it
 * is asked to play, and particles are read from MTEventParticle's per-dimension PARTICLES map. The
 * player's effectContexts map holds a countdown for each mob. A hit from 4 blocks does nothing,
 * while one from 3 plays the cartoon sound, adds one popping particle and starts the countdown at
 * 16. Later ticks add smoke in bursts until the entry runs out, the mob moves away or it dies.
 */
package melneno;

import static org.junit.jupiter.api.Assertions.*;

import example.Example;
import java.util.*;
import melneno.client.particle.*;
import melneno.core.MTSounds;
import melneno.data.player.MTSkill;
import melneno.event.client.MTEventParticle;
import melneno.util.MTUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.*;
import net.minecraft.world.dimension.DimensionType;
import org.junit.jupiter.api.Test;

class CartoonTest extends MTTestBase
{
	/**
	 * Filled by the client world's sound override, in call order, so the exact sequence of sounds
	 * can be compared.
	 */
	private final List<SoundEvent> sounds = new ArrayList<>();
	
	private List<?> particles()
	{
		// Reads the private static map with a null object; computeIfAbsent gives an empty list for
		// the overworld instead of null before any particle exists.
		return ((Map<Object, List<?>>)MTUtil.getValue(MTEventParticle.class, null, "PARTICLES")).computeIfAbsent(DimensionType.field_223227_a_, k -> new ArrayList<>());
	}
	
	private long count(Class<?> type)
	{
		return particles().stream().filter(type::isInstance).count();
	}
	
	@Test
	void meleeHitPopsThenSmokesWhileNear()
	{
		ClientWorld w = new ClientWorld(DimensionType.field_223227_a_) {
			// Overrides the client sound call that MTUtil.playSound makes when world.field_72995_K
			// is set, recording the event instead of playing it.
			@Override public void func_184134_a(double x, double y, double z, SoundEvent s, SoundCategory c, float v, float p, boolean d) { sounds.add(s); }
		};
		w.entities.add(clientPlayer);
		// The player's world and Minecraft's current world both point at w, so client-side sounds
		// and particles land in it.
		clientPlayer.field_70170_p = Minecraft.func_71410_x().field_71441_e = w;
		// The particle map is static and can still hold entries from earlier tests.
		particles().clear();
		give(player, MTSkill.cartoon);
		MobEntity mob = new MobEntity(world);
		mob.field_70165_t = 4;
		world.func_217376_c(mob);
		player.func_70097_a(DamageSource.func_76358_a(mob), 2.0F);
		// Nothing at all at x 4; the same hit at x 3 below triggers, so the range ends between 3
		// and 4.
		assertTrue(sounds.isEmpty() && particles().isEmpty());
		mob.field_70165_t = 3;
		player.func_70097_a(DamageSource.func_76358_a(mob), 2.0F);
		assertEquals(Arrays.asList(MTSounds.ENTITY_PLAYER_SKILL_CARTOON), sounds);
		assertEquals(1, count(AMTParticlePopping.class));
		assertEquals(16, skills(player).effectContexts.get(mob));
		
		Example.tick(player);
		long smoke = count(AMTParticleSmoke.class);
		// The first tick bursts 6 to 9 smoke particles, the next three add none and the fifth
		// bursts again, while the counter falls from 16 to 11.
		assertTrue(smoke >= 6 && smoke <= 9);
		for (int i = 0; i < 3; i++) Example.tick(player);
		assertEquals(smoke, count(AMTParticleSmoke.class));
		Example.tick(player);
		assertTrue(count(AMTParticleSmoke.class) > smoke);
		assertEquals(11, skills(player).effectContexts.get(mob));
		for (int i = 0; i < 11; i++) Example.tick(player);
		assertTrue(skills(player).effectContexts.isEmpty());
		
		// A live entry is dropped within one tick once the mob is 6 blocks away, and also once its
		// health reaches 0.
		skills(player).effectContexts.put(mob, 16);
		mob.field_70165_t = 6;
		Example.tick(player);
		assertTrue(skills(player).effectContexts.isEmpty());
		mob.field_70165_t = 1;
		skills(player).effectContexts.put(mob, 16);
		mob.func_70606_j(0.0F);
		Example.tick(player);
		assertTrue(skills(player).effectContexts.isEmpty());
	}
}
