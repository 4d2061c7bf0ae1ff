/*
 * Posts Forge events straight to the mod's handlers and checks the result for several combat
 * skills. Coward hurts the player when a mob newly targets them. Archer shortens the bow's use
 * duration and costs bow damage per shot. Assassin and stable cancel knockback. AttackR reaches a
 * mob on a client miss. Alchemist throws potions back and cancels drops. Because post hands back
 * the event, the checks read its cancel state or changed values.
 */
package melneno;

import static melneno.data.player.MTSkill.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.EffectiveSide;

class CombatMiscTest extends MTTestBase
{
	/**
	 * Posts a target event from mob to player and returns the player's health afterwards, so each
	 * call shows any coward damage.
	 */
	private float target(MobEntity mob)
	{
		post(new LivingSetAttackTargetEvent(mob, player));
		return player.func_110143_aJ();
	}
	
	@Test
	void cowardHurtByNewTarget()
	{
		give(player, coward);
		MobEntity mob = new MobEntity(world);
		// 20 falls to 19.5, a hit of 0.5 that leaves field_70172_ad at 0.
		assertEquals(19.5F, target(mob));
		assertEquals(0, player.field_70172_ad);
		assertEquals(19.5F, target(mob)); // same target again
		// Clearing the target with null makes the next targeting count as new again, so health
		// falls from 19.5 to 19.
		post(new LivingSetAttackTargetEvent(mob, null));
		assertEquals(19F, target(mob));
		// With vulnerableA and fighter, each ×1.5, the 0.5 hit becomes 1.125, which would kill at
		// 1.1 health. It is clamped to leave 1.
		give(player, vulnerableA, fighter);
		player.func_70606_j(1.1F);
		assertEquals(1F, target(new MobEntity(world)), 1e-5F); // 1.125 clamped: non-fatal
		player.field_70172_ad = 5;
		target(new MobEntity(world));
		// At exactly 1 health no hit happens at all, so field_70172_ad keeps its value 5.
		assertEquals(5, player.field_70172_ad); // no hit at 1 health
	}
	
	@Test
	void archer()
	{
		give(player, archer);
		ItemStack bow = new ItemStack(new BowItem());
		// With archer the remaining duration drops by 2 for a bow (70 to 68), and stays 70 for any
		// other item.
		assertEquals(68, post(new LivingEntityUseItemEvent.Tick(player, bow, 70)).getDuration());
		assertEquals(70, post(new LivingEntityUseItemEvent.Tick(player, new ItemStack(new Item()), 70)).getDuration());
		// A max damage is set so the bow can take damage. A full shot (charge 20) then costs 2,
		// and a charge of 1 costs nothing.
		bow.func_77973_b().maxDamage = 384;
		player.field_71075_bZ.field_75098_d = true; // creative: no arrow needed
		post(new ArrowLooseEvent(player, bow, world, 20, true));
		assertEquals(2, bow.func_77952_i());
		post(new ArrowLooseEvent(player, bow, world, 1, true)); // too weak a shot
		assertEquals(2, bow.func_77952_i());
	}
	
	@Test
	void knockbackCancel()
	{
		MobEntity mob = new MobEntity(world);
		assertFalse(post(new LivingKnockBackEvent(mob, player, 1, 0, 1)).isCanceled());
		assertFalse(post(new LivingKnockBackEvent(player, mob, 1, 0, 1)).isCanceled());
		give(player, assassin);
		// Assassin cancels only knockback of a mob hit by the player. Stable cancels the knockback
		// the player takes from a mob.
		assertTrue(post(new LivingKnockBackEvent(mob, player, 1, 0, 1)).isCanceled());
		assertFalse(post(new LivingKnockBackEvent(player, mob, 1, 0, 1)).isCanceled());
		give(player, stable);
		assertTrue(post(new LivingKnockBackEvent(player, mob, 1, 0, 1)).isCanceled());
	}
	
	// with the attack key held on a miss, attackR reaches a mob 3.5 blocks ahead, attacked on the server
	@Test
	void attackRReach()
	{
		MobEntity mob = new MobEntity(world), copy = new MobEntity(clientPlayer.field_70170_p);
		mob.func_70107_b(0, 0, 3.5);
		copy.func_70107_b(0, 0, 3.5);
		// The client copy shares the server mob's id, so an attack made against the copy on the
		// client lands on the server mob.
		copy.func_145769_d(mob.func_145782_y());
		world.func_217376_c(mob);
		clientPlayer.field_70170_p.entities.add(copy);
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71474_y.field_74312_F.press();
		for (int i = 0; i < 2; i++)
		{
			// The miss result is set again on every pass, and EffectiveSide is switched to CLIENT
			// only while the key event runs, then back for the health check.
			mc.field_71476_x = BlockRayTraceResult.func_216352_a(null, null, null);
			EffectiveSide.set(LogicalSide.CLIENT);
			post(new InputEvent.KeyInputEvent(0, 0, 1, 0));
			EffectiveSide.set(LogicalSide.SERVER);
			// The first pass has no attackR and the mob keeps 20 health. The second pass, after
			// attackR is given, hurts it.
			assertEquals(i == 0, mob.func_110143_aJ() == 20F);
			give(clientPlayer, attackR);
		}
		// The miss result is cleared so later tests don't see it.
		mc.field_71476_x = null;
	}
	
	@Test
	void alchemist()
	{
		MobEntity mob = new MobEntity(world);
		ItemStack potion = new ItemStack(new Item());
		EntityRayTraceResult at = new EntityRayTraceResult(mob, new Vec3d(4, 0, 0));
		DamageSource kill = DamageSource.func_76365_a(player);
		int count = world.entities.size();
		post(new ProjectileImpactEvent.Throwable(new PotionEntity(world, player, potion), at));
		// Without alchemist the impact adds no entity, and the mob's drops and experience go
		// ahead.
		assertEquals(count, world.entities.size());
		assertFalse(post(new LivingDropsEvent(mob, kill, new ArrayList<>(), 0, true)).isCanceled());
		assertFalse(post(new LivingExperienceDropEvent(mob, player, 5)).isCanceled());
		give(player, alchemist);
		post(new ProjectileImpactEvent.Throwable(new PotionEntity(world, player, potion), at));
		// The thrown-back item is appended after the entities counted before, so it sits at index
		// count.
		Entity item = world.entities.get(count);
		assertSame(potion, ((ItemEntity)item).func_92059_d());
		Vec3d motion = item.func_213322_ci(); // 0.1 of the way back, lifted by sqrt(sqrt(16)) * 0.08
		assertArrayEquals(new double[] {-0.4, 0.16, 0}, new double[] {motion.field_72450_a, motion.field_72448_b, motion.field_72449_c}, 1e-9);
		// With alchemist, drops and experience from a mob killed by the player are cancelled.
		assertTrue(post(new LivingDropsEvent(mob, kill, new ArrayList<>(), 0, true)).isCanceled());
		assertTrue(post(new LivingExperienceDropEvent(mob, player, 5)).isCanceled());
	}
}
