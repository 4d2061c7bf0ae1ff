/*
 * Checks how skills change damage. Attacker bonuses and multipliers apply to melee and arrows, and
 * resistances and vulnerabilities apply to the target by source type. Uniform sets a fixed amount,
 * and a clamp keeps some hurts from being fatal. Each case posts a LivingHurtEvent or
 * AttackEntityEvent and reads the changed amount or the health lost. only() clears every skill
 * first, so cases don't carry over.
 */
package melneno;

import static melneno.data.player.MTSkill.*;
import static org.junit.jupiter.api.Assertions.*;

import example.Example;
import melneno.data.damage.MTDamageSourceCoward;
import melneno.data.player.MTSkill;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.world.Difficulty;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

class DamageRulesTest extends MTTestBase
{
	private MobEntity mob;
	
	@BeforeEach
	void arm()
	{
		// The player's field_111264_e base of 10 is the base of the expected melee numbers. The
		// mob gets 100 max health and 100 health so no hit kills it.
		player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10);
		mob = new MobEntity(world);
		mob.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100);
		mob.func_70606_j(100);
		world.func_217376_c(mob);
	}
	
	/** A real melee attack on the mob after the given ticks of cooldown; gives the health lost. */
	private float melee(int ticks)
	{
		player.field_184617_aL = ticks;
		float before = mob.func_110143_aJ();
		post(new AttackEntityEvent(player, mob));
		return before - mob.func_110143_aJ();
	}
	
	private static float hurt(LivingEntity target, DamageSource source, float amount)
	{
		// Returns the amount left on the event after every handler has run.
		return post(new LivingHurtEvent(target, source, amount)).getAmount();
	}
	
	private DamageSource arrow(LivingEntity shooter)
	{
		// The direct entity is null and the shooter is the indirect one, as for an arrow shot by
		// shooter.
		return new IndirectEntityDamageSource("arrow", null, shooter);
	}
	
	private void only(MTSkill... held)
	{
		// Turns every skill off before giving the listed ones.
		for (MTSkill skill : MTSkill.values()) skills(player).set(skill, false);
		give(player, held);
	}
	
	@Test
	void hurtFollowsSkills()
	{
		give(player, resistanceA);
		assertTrue(player.func_70097_a(DamageSource.func_76358_a(mob), 10));
		// 10 damage leaves 13 of 20 health, so resistanceA takes the hit down by 0.7 to 7.
		assertEquals(13F, player.func_110143_aJ(), 1e-4F);
	}
	
	@Test
	void attackerBonuses()
	{
		give(player, attackM, attackC, attackP, fighter, striker, sweepMinus);
		assertEquals(10.5F, melee(2), 1e-4F); // 4 + 0.5 * (3 + 4 + 5 + 1)
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(new Item()));
		assertEquals(8F, melee(2), 1e-4F); // armed: no striker
		player.field_70143_R = 1;
		give(player, criticalPlus);
		assertEquals(35F, melee(5), 1e-4F); // crit 15 + 3 + 5 + 4 + 7 + 1
		// The arrow's 5 becomes 8, so only attackP's +3 applies to projectiles.
		assertEquals(8F, hurt(mob, arrow(player), 5), 1e-4F); // projectile: attackP only
	}
	
	@Test
	void attackerMultipliers()
	{
		give(player, weakM, weakC, weakP, assassin, criticalPlus, criticalMinus, sweepPlus);
		assertEquals(0.72F, melee(5), 1e-4F); // 10 * 0.75 * 2/3 * 0.3 * 1.2 * 0.4
		// Dropping criticalPlus and criticalMinus lets the next crit show the other multipliers
		// alone.
		only(weakM, weakC, weakP, assassin, sweepPlus);
		player.field_70143_R = 1;
		assertEquals(2.04F, melee(5), 1e-4F); // crit 15 * 0.75 * 0.68 * 2/3 * 0.4
		// Arrow with weakP ×0.2 and one more ×2/3: 6 × 0.2 × 2/3 = 0.8.
		assertEquals(0.8F, hurt(mob, arrow(player), 6), 1e-4F); // 6 * 0.2 * 2/3
	}
	
	@Test
	void targetResistances()
	{
		DamageSource fire = DamageSource.field_76370_b, fall = DamageSource.field_76379_h, blast = DamageSource.func_94539_a(null);
		give(player, resistanceP);
		// Each of resistanceP, E and F halves only its own source type (projectile, explosion,
		// fire) and leaves the others at 10.
		assertEquals(5F, hurt(player, arrow(mob), 10), 1e-4F);
		assertEquals(10F, hurt(player, fire, 10), 1e-4F);
		only(resistanceE);
		assertEquals(5F, hurt(player, blast, 10), 1e-4F);
		assertEquals(10F, hurt(player, arrow(mob), 10), 1e-4F);
		only(resistanceF);
		assertEquals(5F, hurt(player, fire, 10), 1e-4F);
		assertEquals(10F, hurt(player, blast, 10), 1e-4F);
		only(resistanceG);
		// ResistanceG cuts fall damage to a fifth (10 to 2) and leaves fire alone.
		assertEquals(2F, hurt(player, fall, 10), 1e-4F);
		assertEquals(10F, hurt(player, fire, 10), 1e-4F);
		only(resistanceA, vulnerableA, fighter, defender);
		assertEquals(7.875F, hurt(player, fall, 10), 1e-4F); // 10 * 0.7 * 1.5 * 1.5 * 0.5
		give(player, uniform);
		// Uniform makes the amount 6 whether the incoming amount is 100 or 1.
		assertEquals(6F, hurt(player, fall, 100), 1e-4F);
		assertEquals(6F, hurt(player, DamageSource.func_76358_a(mob), 1), 1e-4F);
	}
	
	@Test
	void nonfatalClamp()
	{
		player.func_70606_j(5);
		// At 5 health, starving and coward damage of 8 are cut to 4 so 1 health remains. Smaller
		// amounts such as 3 pass unchanged.
		assertEquals(4F, hurt(player, DamageSource.field_76366_f, 8), 1e-4F); // starving leaves 1
		assertEquals(4F, hurt(player, new MTDamageSourceCoward(mob), 8), 1e-4F);
		assertEquals(3F, hurt(player, DamageSource.field_76366_f, 3), 1e-4F);
		// Mob melee is not clamped, and neither is starving on HARD.
		assertEquals(8F, hurt(player, DamageSource.func_76358_a(mob), 8), 1e-4F);
		world.difficulty = Difficulty.HARD;
		assertEquals(8F, hurt(player, DamageSource.field_76366_f, 8), 1e-4F);
		player.func_70606_j(0.5F);
		// At 0.5 health there is nothing above 1 to take, so coward damage becomes 0.
		assertEquals(0F, hurt(player, new MTDamageSourceCoward(mob), 8), 1e-4F);
		player.func_70606_j(1.5F);
		assertEquals(2F, hurt(player, DamageSource.field_76376_m, 2), 1e-4F); // magic other than 1: not poison
	}
	
	@Test
	void poisonKillsOnlyWithVulnerableP()
	{
		give(player, vulnerableP);
		player.func_70606_j(1);
		player.func_195064_c(new EffectInstance(Effects.field_76436_u, 100));
		// With vulnerableP, a poison tick at 1 health kills.
		Example.tick(player);
		assertEquals(0F, player.func_110143_aJ());
		only(vulnerableA);
		player.func_70606_j(1.5F);
		// With vulnerableA only, magic of exactly 1 counts as poison. It grows to 1.5 at 1.5
		// health but is clamped to leave 1.
		player.func_70097_a(DamageSource.field_76376_m, 1);
		assertEquals(1F, player.func_110143_aJ(), 1e-6F);
	}
}
