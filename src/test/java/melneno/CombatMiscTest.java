package melneno;

import static melneno.data.player.MTSkill.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;

class CombatMiscTest extends MTTestBase
{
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
		assertEquals(19.5F, target(mob));
		assertEquals(0, player.field_70172_ad);
		assertEquals(19.5F, target(mob)); // same target again
		post(new LivingSetAttackTargetEvent(mob, null));
		assertEquals(19F, target(mob));
		give(player, vulnerableA, fighter);
		player.func_70606_j(1.1F);
		assertEquals(1F, target(new MobEntity(world)), 1e-5F); // 1.125 clamped: non-fatal
		player.field_70172_ad = 5;
		target(new MobEntity(world));
		assertEquals(5, player.field_70172_ad); // no hit at 1 health
	}
	
	@Test
	void archer()
	{
		give(player, archer);
		ItemStack bow = new ItemStack(new BowItem());
		assertEquals(68, post(new LivingEntityUseItemEvent.Tick(player, bow, 70)).getDuration());
		assertEquals(70, post(new LivingEntityUseItemEvent.Tick(player, new ItemStack(new Item()), 70)).getDuration());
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
		assertTrue(post(new LivingKnockBackEvent(mob, player, 1, 0, 1)).isCanceled());
		assertFalse(post(new LivingKnockBackEvent(player, mob, 1, 0, 1)).isCanceled());
		give(player, stable);
		assertTrue(post(new LivingKnockBackEvent(player, mob, 1, 0, 1)).isCanceled());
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
		assertEquals(count, world.entities.size());
		assertFalse(post(new LivingDropsEvent(mob, kill, new ArrayList<>(), 0, true)).isCanceled());
		assertFalse(post(new LivingExperienceDropEvent(mob, player, 5)).isCanceled());
		give(player, alchemist);
		post(new ProjectileImpactEvent.Throwable(new PotionEntity(world, player, potion), at));
		Entity item = world.entities.get(count);
		assertSame(potion, ((ItemEntity)item).func_92059_d());
		Vec3d motion = item.func_213322_ci(); // 0.1 of the way back, lifted by sqrt(sqrt(16)) * 0.08
		assertArrayEquals(new double[] {-0.4, 0.16, 0}, new double[] {motion.field_72450_a, motion.field_72448_b, motion.field_72449_c}, 1e-9);
		assertTrue(post(new LivingDropsEvent(mob, kill, new ArrayList<>(), 0, true)).isCanceled());
		assertTrue(post(new LivingExperienceDropEvent(mob, player, 5)).isCanceled());
	}
}
