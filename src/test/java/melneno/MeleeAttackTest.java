/*
 * Melee tests. Each posts AttackEntityEvent and measures how much health the target lost, with the
 * attacker's attack attribute set to 10 before every test. Two static hooks are registered once
 * for the class so a test can steer behaviour: crit, when non-null, forces the result of every
 * CriticalHitEvent, and duringHurt runs once inside the next LivingHurtEvent, at highest priority.
 * Cooldown is set directly in field_184617_aL; 5 ticks give the full 10, fewer ticks give less.
 */
package melneno;

import static org.junit.jupiter.api.Assertions.*;

import melneno.data.player.MTSkill;
import melneno.util.MTUtil;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.EffectiveSide;

class MeleeAttackTest extends MTTestBase
{
	static Event.Result crit;
	/**
	 * The listener clears this before running it, so a hurt event raised by the action itself does
	 * not run the action again.
	 */
	static Runnable duringHurt;
	
	@BeforeAll
	static void listen()
	{
		// Both hooks go on the global bus and are never removed here, so they stay active for
		// every test in the class.
		MinecraftForge.EVENT_BUS.addListener((CriticalHitEvent e) -> { if (crit != null) e.setResult(crit); });
		MinecraftForge.EVENT_BUS.register(new Object() {
			@SubscribeEvent(priority = EventPriority.HIGHEST)
			public void onHurt(LivingHurtEvent e) { Runnable r = duringHurt; duringHurt = null; if (r != null) r.run(); }
		});
	}
	
	@BeforeEach
	void arm()
	{
		strength(player);
	}
	
	private static void strength(PlayerEntity p)
	{
		// Sets the attribute's base value to 10, which the damage figures in the comments start
		// from.
		p.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10);
	}
	
	private MobEntity mob(double x)
	{
		MobEntity m = new MobEntity(world);
		m.func_70107_b(x, 0, 0);
		// The mob is added to the world, not just created, so handlers that search the world for
		// nearby entities, such as sweeps, can find it.
		world.func_217376_c(m);
		return m;
	}
	
	/** Attacks after the given ticks of cooldown; gives the health the target lost. */
	private static float hit(PlayerEntity p, LivingEntity target, int ticks)
	{
		// The loss is read as the change in health across the post, so it comes out 0 if no
		// handler did anything.
		p.field_184617_aL = ticks;
		float before = target.func_110143_aJ();
		post(new AttackEntityEvent(p, target));
		return before - target.func_110143_aJ();
	}
	
	@Test
	void attackReplacesVanilla()
	{
		MobEntity m = mob(1);
		player.field_184617_aL = 2;
		// With 2 ticks, 4 of 20 are lost; that, the canceled event and the counter reset to 0
		// together show the mod ran the attack itself.
		assertTrue(post(new AttackEntityEvent(player, m)).isCanceled());
		assertEquals(16F, m.func_110143_aJ(), 1e-4F); // 10 * (0.2 + 0.8 * 0.5^2)
		assertEquals(0, player.field_184617_aL);
	}
	
	// the client's own copy of the attack, run while the server's hit is landing, leaves the server's melee context
	@Test
	void clientAttackKeepsServerMeleeContext()
	{
		give(player, MTSkill.attackM);
		// Inside the server hit, the hook switches to the client side, posts the client player's
		// attack, and switches back; the +3 from attackM must still apply to the server's hit.
		duringHurt = () -> {
			EffectiveSide.set(LogicalSide.CLIENT);
			post(new AttackEntityEvent(clientPlayer, new MobEntity(clientPlayer.field_70170_p)));
			EffectiveSide.set(LogicalSide.SERVER);
		};
		assertEquals(13F, hit(player, mob(1), 5), 1e-4F); // 10, + 3 attackM
	}
	
	@Test
	void cooldownScalingAndWeakS()
	{
		assertEquals(10F, hit(player, mob(1), 5), 1e-4F);
		give(player, MTSkill.weakS);
		// 10 * (0.2 + 0.8 * 0.1²) = 10 * 0.208 = 2.08.
		assertEquals(2.08F, hit(player, mob(1), 4), 1e-4F); // cooldown restarted: s = 0.1
	}
	
	@Test
	void crits()
	{
		player.field_70143_R = 1; // falling, off the ground
		// A falling attacker gets the crit: 10 * 1.5 = 15.
		assertEquals(15F, hit(player, mob(1), 5), 1e-4F);
		crit = Event.Result.DENY;
		float denied = hit(player, mob(1), 5);
		// crit is cleared before the assertion, so a failing check cannot leave DENY active for
		// later tests.
		crit = null;
		assertEquals(10F, denied, 1e-4F);
		give(player, MTSkill.criticalMinus);
		assertEquals(12F, hit(player, mob(1), 5), 1e-4F); // no crit, then criticalMinus's 1.2
	}
	
	@Test
	void knockbackSkill()
	{
		MobEntity m = mob(1);
		hit(player, m, 5);
		// Without the skill, the hit must leave the mob's z motion at exactly 0.
		assertEquals(0, m.func_213322_ci().field_72449_c);
		give(player, MTSkill.knockback);
		hit(player, m, 5);
		assertEquals(1.5, m.func_213322_ci().field_72449_c, 1e-6); // 3 levels * 0.5, away from yaw 0
		// After func_70031_b(true), a fresh mob gets 2.0, 0.5 more than before, and
		// func_70051_ag() must read false after the hit.
		player.func_70031_b(true);
		hit(player, m = mob(1), 5);
		assertEquals(2.0, m.func_213322_ci().field_72449_c, 1e-6);
		assertFalse(player.func_70051_ag());
	}
	
	@Test
	void sweeps()
	{
		// attacker at the origin next to the joined player, its teammate
		PlayerEntity p = new ServerPlayerEntity(world) { @Override public boolean func_184191_r(Entity e) { return e == player; } };
		world.entities.add(p);
		strength(p);
		p.field_70122_E = true;
		p.func_184611_a(Hand.MAIN_HAND, new ItemStack(new SwordItem()));
		// Along x, close is 1 past the target and far is 1.55 past it; far stays at 20 until
		// sweepPlus and attackR are held.
		MobEntity target = mob(1.5), close = mob(2.5), far = mob(3.05);
		give(p, MTSkill.attackM);
		hit(p, target, 5);
		assertEquals(19F, close.func_110143_aJ(), 1e-4F); // a vanilla sweep's 1, left as it is
		assertEquals(20F, far.func_110143_aJ(), 1e-4F);
		give(p, MTSkill.sweepMinus);
		hit(p, target, 5);
		// close stays at 19, so with sweepMinus this sweep took nothing more.
		assertEquals(19F, close.func_110143_aJ(), 1e-4F);
		// sweepMinus is switched off before sweepPlus is given, so the two are never held
		// together.
		skills(p).set(MTSkill.sweepMinus, false);
		give(p, MTSkill.sweepPlus, MTSkill.attackR);
		hit(p, target, 5);
		assertEquals(13.8F, close.func_110143_aJ(), 1e-4F); // full 10, + 3 attackM, * 0.4 sweepPlus
		// far loses the same 5.2 as close (19 → 13.8 and 20 → 14.8), so the sweep now reaches
		// 3.05.
		assertEquals(14.8F, far.func_110143_aJ(), 1e-4F);
		assertEquals(20F, p.func_110143_aJ());
		assertEquals(20F, player.func_110143_aJ());
	}
	
	@Test
	void fireAspect()
	{
		ItemStack sword = new ItemStack(new SwordItem());
		// With the enchantment at level 2, a mob that takes the hit ends with 160 in the named
		// field; a mob whose func_70097_a returns false must not catch fire.
		sword.func_77966_a(Enchantments.FIRE_ASPECT, 2);
		player.func_184611_a(Hand.MAIN_HAND, sword);
		MobEntity m = mob(1);
		hit(player, m, 5);
		assertEquals(160, MTUtil.getValue(Entity.class, m, "field_190534_ay"));
		MobEntity tough = new MobEntity(world) { @Override public boolean func_70097_a(DamageSource s, float a) { return false; } };
		hit(player, tough, 5);
		assertFalse(tough.func_70027_ad());
	}
}
