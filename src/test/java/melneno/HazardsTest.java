/*
 * Tests for the hazard skills. Each test gives one skill to the joined player, then either runs
 * one tick of the example host or posts a Forge event, and checks what changed: fire ticks, air,
 * health, effects, motion or the explosion's own outputs. The fire ticks are read reflectively by
 * field name through fire(), so the assertions see the stored value directly.
 */
package melneno;

import static melneno.data.player.MTSkill.*;
import static org.junit.jupiter.api.Assertions.*;

import example.Example;
import melneno.util.MTUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.world.ExplosionEvent;

class HazardsTest extends MTTestBase
{
	private int fire()
	{
		// Looks the field up on Entity by its name through MTUtil.getValue and casts the result to
		// Integer; unboxing to int means a null value would throw here.
		return (Integer)MTUtil.getValue(Entity.class, player, "field_190534_ay");
	}
	
	@Test
	void vulnerableL()
	{
		give(player, vulnerableL);
		// Puts the block at (2, -2, 1) before the tick, so the very first tick already finds it in
		// range.
		world.blockStates.put(new BlockPos(2, -2, 1), Blocks.field_150353_l.func_176223_P());
		Example.tick(player);
		assertEquals(40, fire()); // lava within 2 blocks: 2 s of fire
		EffectInstance resistance = new EffectInstance(Effects.field_76426_n, 600);
		player.func_195064_c(resistance);
		// The second tick checks the inLava case with the effect applied: the value read must stay
		// 0, and assertSame demands the very instance added, not a replacement effect.
		player.inLava = true;
		Example.tick(player);
		assertEquals(0F, player.func_110143_aJ());
		assertSame(resistance, player.func_70660_b(Effects.field_76426_n));
	}
	
	@Test
	void vulnerableF()
	{
		give(player, vulnerableF);
		player.func_70015_d(8);
		Example.tick(player);
		assertEquals(800, fire()); // 160 ticks taken as seconds * 0.25
		Example.tick(player);
		assertEquals(800, fire()); // once per catching fire
		// A 400-tick effect added after that is expected to come out at 100, a quarter of what was
		// requested.
		player.func_195064_c(new EffectInstance(Effects.field_76426_n, 400));
		assertEquals(100, player.func_70660_b(Effects.field_76426_n).func_76459_b());
	}
	
	@Test
	void vulnerableW()
	{
		give(player, vulnerableW);
		player.field_70171_ac = true;
		Example.tick(player);
		assertEquals(-1, player.func_70086_ai());
		// The second tick runs with field_70173_aa at 19; only on that tick does the read value
		// move from -1 to 0 and health drop from 20 to 18.
		player.field_70173_aa = 19;
		Example.tick(player);
		assertEquals(0, player.func_70086_ai());
		assertEquals(18F, player.func_110143_aJ());
	}
	
	@Test
	void vulnerableG()
	{
		give(player, vulnerableG);
		// The fall event must come back canceled, so the normal fall damage is replaced; 5 of the
		// starting 20 are taken.
		assertTrue(post(new LivingFallEvent(player, 5.5F, 1)).isCanceled());
		assertEquals(15F, player.func_110143_aJ()); // ceil(5.5 - 1)
		player.func_195064_c(new EffectInstance(Effects.field_76430_j, 100, 1, false, true));
		// The effect with amplifier 1 applies to this second fall, and 2 more are lost, 15 → 13.
		post(new LivingFallEvent(player, 7, 0.5F));
		assertEquals(13F, player.func_110143_aJ()); // (7 - 1 - 2) * 0.5
	}
	
	@Test
	void vulnerableI()
	{
		give(player, vulnerableI);
		// One call with one point of damage is enough; field_70172_ad is checked right away, with
		// no tick in between.
		player.func_70097_a(DamageSource.field_76379_h, 1);
		assertEquals(12, player.field_70172_ad);
	}
	
	@Test
	void explosions()
	{
		give(player, vulnerableE);
		MobEntity mob = new MobEntity(world);
		// A mutable ArrayList is needed because the handler removes the player from the list; a
		// bare Arrays.asList is fixed-size and could not shrink.
		List<Entity> affected = new ArrayList<>(Arrays.asList(player, mob));
		// Size 4 at (0, -6, 0), with a null source entity and Mode.NONE.
		Explosion explosion = new Explosion(world, null, 0, -6, 0, 4, false, Explosion.Mode.NONE);
		post(new ExplosionEvent.Detonate(world, explosion, affected));
		assertEquals(Arrays.asList(mob), affected);
		assertEquals(11F, player.func_110143_aJ()); // impact 0.25: (int)(0.15625 * 7 * 8 + 1)
		// The same upward push of 1 must show both on the player's motion and in the explosion's
		// per-player map.
		assertEquals(1, player.func_213322_ci().field_72448_b, 1e-6); // 4 * 0.25 upward
		assertEquals(1, explosion.func_77277_b().get(player).field_72448_b, 1e-6);
		// With stable also held, the player is put back at the front and the same explosion is
		// posted again: it is removed once more, health falls from 11 to 2, and the upward motion
		// stays 1.
		give(player, stable);
		affected.add(0, player);
		post(new ExplosionEvent.Detonate(world, explosion, affected));
		assertEquals(Arrays.asList(mob), affected);
		assertEquals(2F, player.func_110143_aJ());
		assertEquals(1, player.func_213322_ci().field_72448_b, 1e-6);
	}
}
