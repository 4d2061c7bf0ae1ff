/*
 * Applies each player's MTEDataSkill flags to combat and hazards through Forge event handlers.
 * Melee runs in two stages: onAttackEntity cancels the normal attack and performs its own,
 * recording each hit in MELEE_CTX on the server before dealing damage. onLivingHurt then finds
 * that record to learn whether the hit was melee, critical or sweeping, and applies skill bonuses,
 * multipliers and target resistances. clampNonfatalDamage caps the result for player targets. The
 * other handlers change explosions, falls, fire, water and poison ticks, bow use, knockback,
 * hurt-resistance time, mob targeting and thrown potions.
 */
package melneno.event.player.skill;

import melneno.core.MTConstants;
import melneno.core.MTSounds;
import melneno.data.damage.MTDamageSourceCoward;
import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataPreviousTarget;
import melneno.data.edata.MTEDataSkill;
import melneno.data.player.MTSkill;
import melneno.util.MTMathUtil;
import melneno.util.MTUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.enchantment.ProtectionEnchantment;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.ItemFrameEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.item.BowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.UseAction;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Holds no per-instance state; the static MELEE_CTX list is the only data shared between handlers.
 */
public final class MTEventSkillAttack
{
	/**
	 * Snapshot of one melee hit, taken in onAttackEntity before damage is dealt. onLivingHurt uses
	 * it to tell melee, critical and sweep hits apart from other damage by the same attacker.
	 */
	private class MTMeleeContext
	{
		private final PlayerEntity player;
		private final Entity target;
		/**
		 * The charge value after any weakS re-read; onLivingHurt multiplies its flat melee bonuses
		 * by it.
		 */
		private final float cooledAttackStrength;
		private final boolean isCritical;
		/**
		 * Always false for the main target's record and true for each nearby entity hit by a
		 * sweep.
		 */
		private final boolean isSweeping;
		private MTMeleeContext(PlayerEntity player, Entity target, float cooledAttackStrength, boolean isCritical, boolean isSweeping)
		{
			this.player = player;
			this.target = target;
			this.cooledAttackStrength = cooledAttackStrength;
			this.isCritical = isCritical;
			this.isSweeping = isSweeping;
		}
	}
	/**
	 * The server's, shared across all players and cleared at the start of every server attack. An
	 * entry is removed when onLivingHurt matches it; entries for hits that never reach
	 * LivingHurtEvent stay until the next attack clears the list.
	 */
	private static List<MTMeleeContext> MELEE_CTX = new ArrayList<>();
	
	/**
	 * Replaces the vanilla melee attack with a skill-aware version.
	 */
	@SubscribeEvent(priority=EventPriority.LOWEST)
	public void onAttackEntity(AttackEntityEvent event)
	{
		PlayerEntity player = event.getPlayer();
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		Entity targetEntity = event.getTarget();
		
		// Clearing first means contexts from an earlier attack cannot be matched to this one's
		// hurt events. Only the server adds to the list, so only the server clears it.
		if (MTUtil.isServer()) MELEE_CTX.clear();
		// The event is cancelled on every path, so this method alone decides whether and how the
		// hit lands, even when it returns early.
		event.setCanceled(true);
		
		if (!targetEntity.func_70075_an() || targetEntity.func_85031_j(player)) return;
		
		float damage = (float)player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		float enchantDamage;
		if (targetEntity instanceof LivingEntity)
		{
			enchantDamage = EnchantmentHelper.func_152377_a(player.func_184614_ca(), ((LivingEntity)targetEntity).func_70668_bt());
		}
		else
		{
			enchantDamage = EnchantmentHelper.func_152377_a(player.func_184614_ca(), CreatureAttribute.field_223222_a_);
		}
		float cooledAttackStrength = player.func_184825_o(0.5F);
		
		// MT
		if (eData.get(MTSkill.weakS) && cooledAttackStrength != 1.0F)
		{
			player.func_184821_cY();
			cooledAttackStrength = player.func_184825_o(0.5F);
		}
		
		// Base damage keeps a floor of 20%: strength 1 gives a factor of 1.0, strength 0.5 gives
		// 0.2 + 0.25 × 0.8 = 0.4, and strength 0 gives 0.2. Enchantment damage instead scales
		// linearly, so at 0.5 it is halved.
		damage *= 0.2F + cooledAttackStrength * cooledAttackStrength * 0.8F;
		enchantDamage *= cooledAttackStrength;
		
		player.func_184821_cY();
		
		// If both parts are zero, nothing happens beyond the strength reset above.
		if (damage > 0.0F || enchantDamage > 0.0F)
		{
			// Above 0.9 counts as a charged swing; it gates the extra knockback, criticals and the
			// normal sweep.
			boolean isCooldowned = cooledAttackStrength > 0.9F;
			boolean isKnockbacking = false;
			int knockback = 0;
			
			knockback += EnchantmentHelper.func_77501_a(player);
			
			// MT
			if (eData.get(MTSkill.knockback))
			{
				// The skill acts like three extra Knockback enchantment levels; knockback * 0.5 below
				// gives the knockback strength.
				knockback += 3;
			}
			
			// A charged swing that passes this player check gains one knockback level and plays a
			// sound. isKnockbacking then rules out the normal sweep branch.
			if (player.func_70051_ag() && isCooldowned)
			{
				player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u
						, player.field_70161_v, SoundEvents.field_187721_dT, player.func_184176_by(), 1.0F, 1.0F);
				knockback++;
				isKnockbacking = true;
			}
			
			// A critical needs a charged swing, a positive field_70143_R, a living target and
			// every negated player check listed.
			boolean isCritical = isCooldowned
					&& player.field_70143_R > 0.0F
					&& !player.field_70122_E
					&& !player.func_70617_f_()
					&& !player.func_70090_H()
					&& !player.func_70644_a(Effects.field_76440_q)
					&& !player.func_184218_aH()
					&& (targetEntity instanceof LivingEntity);
			
			// The same check that can add knockback also rules out a critical.
			isCritical = isCritical && !player.func_70051_ag();
			
			// Other CriticalHitEvent listeners may force or deny the critical. A non-null result
			// means critical, and its modifier, 1.5 unless a listener changed it, multiplies
			// damage: 7 becomes 10.5.
			CriticalHitEvent hitResult = ForgeHooks.getCriticalHit(player, targetEntity
					, isCritical, isCritical ? 1.5F : 1.0F);
			isCritical = hitResult != null;
			
			// MT
			if (eData.get(MTSkill.criticalMinus))
			{
				// Besides dropping the multiplier, this also leaves the normal sweep branch open,
				// since that branch needs a non-critical hit.
				isCritical = false;
			}
			
			if (isCritical) damage *= hitResult.getDamageModifier();
			
			// Added after the critical multiplier, so enchantment damage is never scaled by it.
			damage += enchantDamage;
			
			boolean isSweeping = false;
			double walkDistance = player.field_70140_Q - player.field_70141_P;
			// MT
			if (eData.get(MTSkill.sweepMinus))
			{
				isSweeping = false;
			}
			else if (eData.get(MTSkill.sweepPlus))
			{
				isSweeping = true;
			}
			else if (isCooldowned && !isCritical && !isKnockbacking && player.field_70122_E && walkDistance < player.func_70689_ay())
			{
				ItemStack weapon = player.func_184586_b(Hand.MAIN_HAND);
				if ((weapon.func_77973_b() instanceof SwordItem)) isSweeping = true;
			}
			
			float targetHealthBefore = 0.0F;
			boolean setFire = false;
			int fireAspectLevel = EnchantmentHelper.func_90036_a(player);
			if (targetEntity instanceof LivingEntity)
			{
				targetHealthBefore = ((LivingEntity)targetEntity).func_110143_aJ();
				// The target is set burning with value 1 before damage only if it was not burning
				// already. setFire records this so a failed hit can undo it.
				if (fireAspectLevel > 0 && !targetEntity.func_70027_ad())
				{
					setFire = true;
					targetEntity.func_70015_d(1);
				}
			}
			
			// Saved so the motion can be restored after the velocity packet is sent to a player
			// target.
			Vec3d targetMotion = targetEntity.func_213322_ci();
			
			// The record must exist before the damage call below, because onLivingHurt looks it up
			// while that damage is processed.
			if (MTUtil.isServer())
			{
				// remember the hit so onLivingHurt can recognise it as melee
				MELEE_CTX.add(new MTMeleeContext(player, targetEntity, cooledAttackStrength, isCritical, false));
			}
			
			boolean attackSucceeded = targetEntity.func_70097_a(DamageSource.func_76365_a(player), damage);
			
			if (attackSucceeded)
			{
				// Strength is knockback × 0.5; the knockback skill plus Knockback II gives 5 × 0.5
				// = 2.5. Direction comes from the player's field_70177_z converted from degrees
				// with 0.017453292, that is π / 180.
				if (knockback > 0)
				{
					if (targetEntity instanceof LivingEntity)
					{
						((LivingEntity)targetEntity).func_70653_a(player, knockback * 0.5F
								, MathHelper.func_76126_a(player.field_70177_z * 0.017453292F)
								, -MathHelper.func_76134_b(player.field_70177_z * 0.017453292F));
					}
					else
					{
						targetEntity.func_70024_g(-MathHelper.func_76126_a(player.field_70177_z * 0.017453292F) * knockback * 0.5F
								, 0.1D, MathHelper.func_76134_b(player.field_70177_z * 0.017453292F) * knockback * 0.5F);
					}
					
					// After any knockback the player's own horizontal motion is multiplied by 0.6.
					player.func_213317_d(player.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
					player.func_70031_b(false);
				}
				if (isSweeping)
				{
					// get sweeping damage
					float sweepDamage = eData.get(MTSkill.sweepPlus)
							? damage : 1.0F + EnchantmentHelper.func_191527_a(player) * damage; // MT
					// Range is 3, or 4 with attackR, squared to 9 or 16 for the squared-distance
					// comparison below.
					double sweepRangeSq = 3.0D + (eData.get(MTSkill.attackR) ? 1.0F : 0.0F); // MT
					sweepRangeSq *= sweepRangeSq;
					
					// Candidates come from the target's box grown by 1 horizontally and 0.25
					// vertically, then are filtered by distance from the player.
					for(LivingEntity nearby :
						player.field_70170_p.func_217357_a(LivingEntity.class,
							targetEntity.func_174813_aQ().func_72314_b(1.0D, 0.25D, 1.0D)))
					{
						// The attacker and the main target are skipped, as are entities passing
						// the team check and armor stands passing their own check.
						if (nearby == player || nearby == targetEntity) continue;
						if (player.func_184191_r(nearby)) continue;
						if ((nearby instanceof ArmorStandEntity))
							if (((ArmorStandEntity)nearby).func_181026_s()) continue;
						
						if (player.func_70068_e(nearby) < sweepRangeSq)
						{
							if (MTUtil.isServer())
							{
								// remember the hit so onLivingHurt can recognise it as a sweep
								MELEE_CTX.add(new MTMeleeContext(player, nearby, cooledAttackStrength, isCritical, true));
							}
							
							// Each sweep victim gets the critical call when the main hit was
							// critical.
							if (isCritical)
							{
								player.func_71009_b(nearby);
							}
							
							nearby.func_70653_a(player, 0.4F
									, MathHelper.func_76126_a(player.field_70177_z * 0.017453292F)
									, -MathHelper.func_76134_b(player.field_70177_z * 0.017453292F));
							
							// MT - damage scaling already done
							nearby.func_70097_a(DamageSource.func_76365_a(player), sweepDamage);
						}
					}
					
					player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u
							, player.field_70161_v, SoundEvents.field_187730_dW, player.func_184176_by(), 1.0F, 1.0F);
					player.func_184810_cG();
				}
				
				// For a player target with field_70133_I set, a velocity packet is sent, the flag
				// is cleared and the motion from before the hit is restored.
				if (targetEntity instanceof ServerPlayerEntity && targetEntity.field_70133_I)
				{
					((ServerPlayerEntity)targetEntity).field_71135_a
							.func_147359_a(new SEntityVelocityPacket(targetEntity));
					targetEntity.field_70133_I = false;
					targetEntity.func_213317_d(targetMotion);
				}
				
				if (isCritical)
				{
					player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v
							, SoundEvents.field_187718_dS, player.func_184176_by(), 1.0F, 1.0F);
					
					player.func_71009_b(targetEntity);
				}
				// Ordinary hits play one of two sounds chosen by isCooldowned; critical and sweep
				// hits have their own sounds above.
				if (!isCritical && !isSweeping)
				{
					if (isCooldowned)
					{
						player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v
								, SoundEvents.field_187727_dV, player.func_184176_by(), 1.0F, 1.0F);
					}
					else
					{
						player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v
								, SoundEvents.field_187733_dX, player.func_184176_by(), 1.0F, 1.0F);
					}
				}
				
				if (enchantDamage > 0.0F)
				{
					player.func_71047_c(targetEntity);
				}
				
				player.func_130011_c(targetEntity);
				
				if (targetEntity instanceof LivingEntity)
				{
					EnchantmentHelper.func_151384_a((LivingEntity)targetEntity, player);
				}
				EnchantmentHelper.func_151385_b(player, targetEntity);
				
				ItemStack heldItem = player.func_184614_ca();
				Object damageTarget = targetEntity;
				
				// Durability use is credited to the dragon part's parent field rather than the
				// part itself.
				if (targetEntity instanceof EnderDragonPartEntity)
				{
					damageTarget = ((EnderDragonPartEntity)targetEntity).field_213852_b;
				}
				
				if (!player.field_70170_p.field_72995_K && !heldItem.func_190926_b() && damageTarget instanceof LivingEntity)
				{
					// The copy is taken before the item is used, so the destroy event receives the
					// stack as it was before it emptied.
					ItemStack copy = heldItem.func_77946_l();
					heldItem.func_77961_a((LivingEntity)damageTarget, player);
					
					if (heldItem.func_190926_b())
					{
						ForgeEventFactory.onPlayerDestroyItem(player, copy, Hand.MAIN_HAND);
						player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
					}
				}
				
				if (targetEntity instanceof LivingEntity)
				{
					// Damage dealt is the fall in target health. The stat stores it times ten,
					// rounded: 4.56 gives 46.
					float damageDealt = targetHealthBefore - ((LivingEntity)targetEntity).func_110143_aJ();
					player.func_195067_a(Stats.field_188111_y, Math.round(damageDealt * 10.0F));
					if (fireAspectLevel > 0)
					{
						// Fire aspect level 2 passes 8.
						targetEntity.func_70015_d(fireAspectLevel * 4);
					}
					if ((player.field_70170_p instanceof ServerWorld) && damageDealt > 2.0F)
					{
						// Particles appear only when more than 2 health was lost; 7 lost gives
						// (int)3.5 = 3 particles.
						int particleCount = (int)(damageDealt * 0.5D);
						((ServerWorld)player.field_70170_p).func_195598_a(ParticleTypes.field_197615_h
								, targetEntity.field_70165_t, targetEntity.field_70163_u + targetEntity.func_213302_cg()
								* 0.5F, targetEntity.field_70161_v, particleCount, 0.1D
								, 0.0D, 0.1D, 0.2D);
					}
				}
				player.func_71020_j(0.1F);
			}
			else
			{
				player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v
						, SoundEvents.field_187724_dU, player.func_184176_by(), 1.0F, 1.0F);
				// Only the value 1 set before the attack is undone; a target that was already
				// burning keeps its fire.
				if (setFire)
				{
					targetEntity.func_70066_B();
				}
			}
		}
	}
	
	/**
	 * For starvation outside Hard difficulty, poison damage of exactly 1 above 1 health, and coward
	 * damage, the player is left with 1 health instead of dying. At 1 health or less, the damage
	 * becomes 0.
	 */
	private static float clampNonfatalDamage(PlayerEntity player
			, DamageSource source, float oldAmount, float newAmount)
	{
		boolean isNonfatal = false;
		// Sources are compared by identity. The coward check below matches the exact class only,
		// so subclasses of MTDamageSourceCoward are not covered.
		if (source == DamageSource.field_76366_f
				&& player.field_70170_p.func_175659_aa() != Difficulty.HARD)
		{
			isNonfatal = true;
		}
		// Ordinary poison never hits at 1 health or less, so a hit there is vulnerableP's and may kill.
		if (source == DamageSource.field_76376_m && oldAmount == 1.0F && player.func_110143_aJ() > 1.0F)
		{
			isNonfatal = true;
		}
		if (source.getClass() == MTDamageSourceCoward.class)
		{
			isNonfatal = true;
		}
		// The cap applies only when the damage would reach or exceed current health. At 5 health,
		// 6 damage becomes 4, leaving 1; at 1 health, any amount becomes 0.
		if (isNonfatal)
		{
			if (player.func_110143_aJ() <= newAmount)
			{
				newAmount = player.func_110143_aJ() > 1.0F ? player.func_110143_aJ() - 1.0F : 0.0F;
			}
		}
		return newAmount;
	}
	
	/**
	 * Adjusts every hurt where the attacker or target has skill data. Melee status comes only from
	 * MELEE_CTX, so melee hits are recognised only when onAttackEntity produced them on the
	 * server.
	 */
	@SubscribeEvent
	public void onLivingHurt(LivingHurtEvent event)
	{
		DamageSource source = event.getSource();
		Entity attacker = null;
		// IndirectEntityDamageSource extends EntityDamageSource, so projectile sources also yield
		// an attacker here.
		if (source instanceof EntityDamageSource)
		{
			attacker = source.func_76346_g();
		}
		LivingEntity target = event.getEntityLiving();
		
		MTEDataSkill eDataAttacker = EMTEDataID.SKILL.getData(attacker);
		MTEDataSkill eDataTarget = EMTEDataID.SKILL.getData(target);
		// With neither side holding skill data, the event is left untouched.
		if (eDataAttacker == null && eDataTarget == null) return;
		
		// Skill data is assumed to belong to a player, so either entity is cast to PlayerEntity
		// when its data is present.
		PlayerEntity playerAttacker = eDataAttacker == null ? null : (PlayerEntity)attacker;
		PlayerEntity playerTarget = eDataTarget == null ? null : (PlayerEntity)target;
		
		float cooledAttackStrength = 0.0F;
		boolean isMelee = false;
		boolean isCritical = false;
		boolean isSweeping = false;
		
		boolean isProjectile = source instanceof IndirectEntityDamageSource;
		boolean isExplosion = source.func_94541_c();
		boolean isFall = (source == DamageSource.field_76379_h);
		boolean isUnarmed = false;
		
		// other damage types cannot be melee
		if (!isProjectile && !isExplosion)
		{
			// search the newest contexts first
			for (int i = MELEE_CTX.size() - 1; i >= 0; i--)
			{
				MTMeleeContext ctx = MELEE_CTX.get(i);
				
				// The target is matched through func_70028_i rather than identity, while the
				// attacker must be the same object.
				if (ctx.player == attacker && ctx.target.func_70028_i(target))
				{
					cooledAttackStrength = ctx.cooledAttackStrength;
					isMelee = true;
					isCritical = ctx.isCritical;
					isSweeping = ctx.isSweeping;
					
					isUnarmed = playerAttacker.func_184614_ca().func_190926_b();
					
					// Removing the matched record means a later hurt for the same pair finds an
					// older record or none, rather than counting twice.
					MELEE_CTX.remove(ctx);
					break;
				}
			}
		}
		
		// sweeping hits are left unchanged unless the attacker has sweepPlus
		if (isSweeping && !(eDataAttacker != null && eDataAttacker.get(MTSkill.sweepPlus))) return;
		
		// originalAmount feeds the poison case in clampNonfatalDamage and the change notice.
		float amount = event.getAmount();
		float originalAmount = amount;
		
		// uniform
		if (eDataTarget != null && eDataTarget.get(MTSkill.uniform))
		{
			amount = 6.0F;
		}
		else
		{
			// attacker bonuses
			if (eDataAttacker != null)
			{
				// Flat bonuses are added before multipliers, so multipliers scale them too. A
				// melee hit of 6 at strength 1 with fighter becomes 10, weakM makes it 7.5, and a
				// target with resistanceA ends at 5.25.
				if (eDataAttacker.get(MTSkill.attackM) && isMelee) amount += 3.0F * cooledAttackStrength;
				if (eDataAttacker.get(MTSkill.attackC) && isCritical) amount += 5.0F * cooledAttackStrength;
				// The projectile bonus is flat because projectile hits carry no charge value.
				if (eDataAttacker.get(MTSkill.attackP) && isProjectile) amount += 3.0F;
				
				if (eDataAttacker.get(MTSkill.fighter) && isMelee) amount += 4.0F * cooledAttackStrength;
				if (eDataAttacker.get(MTSkill.striker) && isMelee && isUnarmed) amount += 5.0F * cooledAttackStrength;
				
				if (eDataAttacker.get(MTSkill.criticalPlus) && isCritical) amount += 7.0F * cooledAttackStrength;
				
				if (eDataAttacker.get(MTSkill.sweepMinus) && isMelee) amount += 1.0F * cooledAttackStrength;
			}
			
			// attacker multipliers
			if (eDataAttacker != null)
			{
				if (eDataAttacker.get(MTSkill.weakM) && isMelee) amount *= 0.75F;
				if (eDataAttacker.get(MTSkill.weakC) && isCritical) amount *= 0.68F;
				if (eDataAttacker.get(MTSkill.weakP) && isProjectile) amount *= 0.20F;
				// Assassin cuts every hit by a third, whatever its kind.
				if (eDataAttacker.get(MTSkill.assassin)) amount *= 0.6666667F;
				
				// criticalPlus trades damage on non-critical melee (×0.30) for its large critical
				// bonus.
				if (eDataAttacker.get(MTSkill.criticalPlus) && isMelee && !isCritical) amount *= 0.30F;
				if (eDataAttacker.get(MTSkill.criticalMinus) && isMelee) amount *= 1.20F;
				
				// This also reaches sweep hits, which only get this far when the attacker has
				// sweepPlus.
				if (eDataAttacker.get(MTSkill.sweepPlus) && isMelee) amount *= 0.40F;
			}
			
			// target's
			if (eDataTarget != null)
			{
				// Target multipliers stack: resistanceA with vulnerableA gives 0.70 × 1.50 = 1.05.
				if (eDataTarget.get(MTSkill.resistanceA)) amount *= 0.70F;
				if (eDataTarget.get(MTSkill.resistanceP) && isProjectile) amount *= 0.50F;
				if (eDataTarget.get(MTSkill.resistanceE) && isExplosion) amount *= 0.50F;
				if (eDataTarget.get(MTSkill.resistanceF) && source.func_76347_k()) amount *= 0.50F;
				if (eDataTarget.get(MTSkill.resistanceG) && isFall) amount *= 0.20F;
				
				if (eDataTarget.get(MTSkill.vulnerableA)) amount *= 1.50F;
				
				if (eDataTarget.get(MTSkill.fighter)) amount *= 1.50F;
				if (eDataTarget.get(MTSkill.defender)) amount *= 0.50F;
			}
		}
		
		// The clamp runs last, so it sees the fully modified amount.
		if (playerTarget != null)
		{
			amount = clampNonfatalDamage(playerTarget, source, originalAmount, amount);
		}
		
		event.setAmount(amount);
		
		// The notice appears only in the dev environment and only when the amount changed.
		if (originalAmount != amount)
		{
			if (playerAttacker != null && MTUtil.isDevEnv) MTUtil.notify(playerAttacker, false, MTConstants.NOTE + "%.3f -> %.3f", originalAmount, amount);
			if (playerTarget != null && MTUtil.isDevEnv) MTUtil.notify(playerTarget, false, MTConstants.NOTE + "%.3f -> %.3f", originalAmount, amount);
		}
	}
	
	/**
	 * Extends the client-side attack reach when the attack key hits nothing.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onInput(InputEvent event)
	{
		Minecraft mc = Minecraft.func_71410_x();
		
		if (!mc.field_71474_y.field_74312_F.func_151470_d()) return;
		
		// Acts only when the current result is a miss, so hits already found at normal reach are
		// left alone.
		if (mc.field_71476_x == null
				|| mc.field_71476_x.func_216346_c() != RayTraceResult.Type.MISS)
		{
			return;
		}
		
		ClientPlayerEntity player = mc.field_71439_g;
		Entity entity = mc.func_175606_aa();
		if (entity != player) return;
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		// Needs the attackR skill; the extended reach is 3 + 1 = 4.
		if (!eData.get(MTSkill.attackR)) return;
		
		if (entity != null && mc.field_71441_e != null)
		{
			float partialTicks = 1.0f;
			double rawAttackRange = 3.0D;
			double skilledAttackRange = rawAttackRange + 1.0D;
			
			mc.field_147125_j = null;
			double reachDistance = mc.field_71442_b.func_78757_d();
			RayTraceResult hitObject = entity.func_213324_a
					(Math.max(reachDistance, skilledAttackRange), partialTicks, false);
			Vec3d eyePos = entity.func_174824_e(partialTicks);
			boolean canReachFarBlock = false;
			double distanceToBlock = reachDistance;
			
			// When this controller check passes, both the block limit and the reach become 6.
			// Otherwise far block hits are allowed once the reach exceeds 4.
			if (mc.field_71442_b.func_78749_i())
			{
				distanceToBlock = 6.0D;
				reachDistance = distanceToBlock;
			}
			else
			{
				if (reachDistance > skilledAttackRange)
				{
					canReachFarBlock = true;
				}
			}
			
			// Squared to match the squared distances used below. If the trace hit something, the
			// squared distance to that hit point replaces it.
			distanceToBlock *= distanceToBlock;
			if (hitObject != null)
			{
				distanceToBlock = hitObject.func_216347_e().func_72436_e(eyePos);
			}
			
			Vec3d look = entity.func_70676_i(partialTicks);
			Vec3d reachEnd = eyePos.func_72441_c(look.field_72450_a * skilledAttackRange
					, look.field_72448_b * skilledAttackRange, look.field_72449_c * skilledAttackRange);
			
			AxisAlignedBB searchBox = entity.func_174813_aQ().func_216361_a
					(look.func_186678_a(skilledAttackRange)).func_72314_b(1.0D, 1.0D, 1.0D);
			
			// Looks along the view for up to 4 blocks, no farther than the block distance,
			// skipping candidates that fail either filter check.
			EntityRayTraceResult entityRayTrace =
				 ProjectileHelper.func_221273_a(entity, eyePos, reachEnd, searchBox
						 , (candidate) -> { return !candidate.func_175149_v() && candidate.func_70067_L(); }
						 , distanceToBlock);
			
			if (entityRayTrace != null)
			{
				Entity hitEntity = entityRayTrace.func_216348_a();
				Vec3d hitVec = entityRayTrace.func_216347_e();
				double distanceSq = eyePos.func_72436_e(hitVec);
				
				// An entity beyond 4 blocks while far block hits are allowed is turned into a
				// block result at the hit point, so it cannot be attacked.
				if (canReachFarBlock && distanceSq > skilledAttackRange * skilledAttackRange)
				{
					// too far for an entity hit, treat as a miss
					hitObject = BlockRayTraceResult.func_216352_a(hitVec
							, Direction.func_210769_a(look.field_72450_a, look.field_72448_b, look.field_72449_c)
							, new BlockPos(hitVec));
				}
				else if (distanceSq < distanceToBlock || mc.field_71476_x == null)
				{
					hitObject = entityRayTrace;
					if (hitEntity instanceof LivingEntity || hitEntity instanceof ItemFrameEntity)
					{
						mc.field_147125_j = hitEntity;
					}
				}
			}
			
			// Only entity results overwrite the current result, so a miss stays a miss.
			if (hitObject.func_216346_c() == RayTraceResult.Type.ENTITY)
			{
				mc.field_71476_x = hitObject;
			}
		}
		
		// The attack is sent only when the player check passes.
		if (mc.field_71476_x.func_216346_c() == RayTraceResult.Type.ENTITY)
		{
			if (!player.func_184838_M())
			{
				mc.field_71442_b.func_78764_a(player, ((EntityRayTraceResult)mc.field_71476_x).func_216348_a());
			}
		}
	}
	
	/**
	 * Applies explosion damage and knockback to players with vulnerableE or stable.
	 */
	@SubscribeEvent
	public void onDetonate(ExplosionEvent.Detonate event)
	{
		Explosion explosion = event.getExplosion();
		// The size is read through MTUtil.getValue by field name; the diameter is twice that
		// value.
		float size = (Float)MTUtil.getValue(Explosion.class, explosion, "size", "field_77280_f");
		float diameter = size * 2.0F;
		
		Vec3d pos = explosion.getPosition();
		double x = pos.field_72450_a;
		double y = pos.field_72448_b;
		double z = pos.field_72449_c;
		
		List<Entity> entityList = event.getAffectedEntities();
		// The list is walked backwards so removing index i never shifts the entries not yet
		// visited.
		for (int i = entityList.size() - 1; i >= 0; i--)
		{
			Entity entity = entityList.get(i);
			
			// Skipped entities, and entities without vulnerableE or stable, stay in the list for
			// normal explosion handling.
			if (entity.func_180427_aV()) continue;
			
			MTEDataSkill eData = EMTEDataID.SKILL.getData(entity);
			if (eData == null || (!eData.get(MTSkill.vulnerableE) && !eData.get(MTSkill.stable))) continue;
			
			// The distance is divided by the diameter; only entities at 1 or less take damage.
			double normalizedDistance = (double)MathHelper.func_76133_a(entity.func_195048_a(pos)) / diameter;
			if (normalizedDistance <= 1.0D)
			{
				double dirX = entity.field_70165_t - x;
				double dirY = entity.field_70163_u + (double)entity.func_70047_e() - y;
				double dirZ = entity.field_70161_v - z;
				double length = (double)MathHelper.func_76133_a(dirX * dirX + dirY * dirY + dirZ * dirZ);
				
				if (length != 0.0D)
				{
					dirX = dirX / length;
					dirY = dirY / length;
					dirZ = dirZ / length;
					
					double exposure = Explosion.func_222259_a(pos, entity);
					double impact = (1.0D - normalizedDistance) * exposure;
					
					// Impact 0.5 with diameter 8 gives (0.25 + 0.5) / 2 × 7 × 8 + 1 = 22 damage.
					entity.func_70097_a(explosion.func_199591_b(), (int)((impact * impact + impact) / 2.0D * 7.0D * diameter + 1.0D));
					// The cast relies on skill data existing only for living players.
					double protection = ProtectionEnchantment.func_92092_a((LivingEntity)entity, impact);

					// Stable players take the damage but gain no motion and no entry in the
					// explosion's player map.
					if (!eData.get(MTSkill.stable))
					{
						// Knockback is four times stronger, then scaled by the protection-adjusted
						// value.
						double knockbackScale = 4.0D;
						dirX = dirX * knockbackScale;
						dirY = dirY * knockbackScale;
						dirZ = dirZ * knockbackScale;
						entity.func_213317_d(entity.func_213322_ci().func_72441_c(
								dirX * protection, dirY * protection, dirZ * protection));
						PlayerEntity player = (PlayerEntity)entity;
						
						if (!player.func_175149_v() && (!player.func_184812_l_() || !player.field_71075_bZ.field_75100_b))
						{
							explosion.func_77277_b().put(player
									, new Vec3d(dirX * impact, dirY * impact, dirZ * impact));
						}
					}
				}
			}
			
			// Handled entities are removed, including ones out of range or at zero length, so the
			// explosion does not process them a second time.
			entityList.remove(i);
		}
	}
	
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		// Runs once per tick, in the START phase only.
		if (event.phase != TickEvent.Phase.START) return;
		
		PlayerEntity player = event.player;
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		
		if (eData.get(MTSkill.vulnerableF) && !player.field_70170_p.field_72995_K)
		{
			// Only on the first burning tick, tracked by var_vulnerableF: the fire value read by
			// reflection is multiplied by 0.25, so 160 passes 40.
			if (!eData.var_vulnerableF.get() && player.func_70027_ad())
			{
				int fire = (Integer)MTUtil.getValue(Entity.class, player, "fire", "field_190534_ay");
				player.func_70015_d((int)(fire * 0.05F * 5.0F));
			}
			
			eData.var_vulnerableF.set(player.func_70027_ad());
		}
		
		if (eData.get(MTSkill.vulnerableL))
		{
			// MT
			if (player.func_180799_ab())
			{
				// Any fire-resistance effect is removed before the Float.MAX_VALUE damage and
				// restored afterwards, so it cannot block that damage.
				EffectInstance fireResistance = player.func_70660_b(Effects.field_76426_n);
				if (fireResistance != null)
				{
					player.func_184596_c(Effects.field_76426_n);
				}
				player.func_70097_a(DamageSource.field_76371_c, Float.MAX_VALUE);
				if (fireResistance != null)
				{
					player.func_195064_c(fireResistance);
				}
			}
			
			// Every 20 ticks the 5 × 5 × 5 cube around the player is scanned for the listed block.
			if (player.field_70173_aa % 20 == 0)
			{
				for (int dy = -2; dy <= 2; dy++)
				{
					for (int dx = -2; dx <= 2; dx++)
					{
						for (int dz = -2; dz <= 2; dz++)
						{
							if (player.field_70170_p
									.func_180495_p(player.func_180425_c().func_177982_a(dx, dy, dz))
									.func_177230_c() == Blocks.field_150353_l)
							{
								player.func_70015_d(2);
								// Setting all three loop variables to 2 ends every loop after the
								// first match.
								dz = dy = dx = 2;
							}
						}
					}
				}
			}
		}
		
		if (eData.get(MTSkill.vulnerableW) && player.func_208600_a(FluidTags.field_206959_a)
				       && player.field_70170_p.func_180495_p(new BlockPos
				    		   (player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v))
				    		   .func_177230_c() != Blocks.field_203203_C
				    		   && !player.field_71075_bZ.field_75102_a)
		{
			// Air is set to -(tick % 20) - 1, cycling from -1 to -20. At tick 39 it is -20, which
			// triggers the particles and 2 damage, so the damage repeats every 20 ticks.
			player.func_70050_g(-(player.field_70173_aa % 20) - 1);
			if (player.func_70086_ai() == -20)
			{
				player.func_70050_g(0);
				Vec3d motion = player.func_213322_ci();
				for (int i = 0; i < 8; ++i)
				{
					float offsetX = player.func_70681_au().nextFloat() - player.func_70681_au().nextFloat();
					float offsetY = player.func_70681_au().nextFloat() - player.func_70681_au().nextFloat();
					float offsetZ = player.func_70681_au().nextFloat() - player.func_70681_au().nextFloat();
					player.field_70170_p.func_195594_a(ParticleTypes.field_197612_e
							, player.field_70165_t + offsetX, player.field_70163_u + offsetY
							, player.field_70161_v + offsetZ, motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
				}
				player.func_70097_a(DamageSource.field_76369_e, 2.0F);
			}
		}
		
		if (eData.get(MTSkill.vulnerableP))
		{
			EffectInstance poisonEffect = player.func_70660_b(Effects.field_76436_u);
			// The hit happens only on ticks where the effect's own schedule check passes for its
			// duration and amplifier.
			if (poisonEffect != null && player.func_110143_aJ() <= 1.0F
					&& poisonEffect.func_188419_a().func_76397_a
					(poisonEffect.func_76459_b(), poisonEffect.func_76458_c()))
			{
				// Poison is not allowed to leave the player at 1 health; the clamp lets this hit
				// through, so it kills.
				player.func_70097_a(DamageSource.field_76376_m, 1.0F); // MT - constant damage
			}
		}
	}
	
	/**
	 * Shortens fire resistance for players with vulnerableF.
	 */
	@SubscribeEvent(priority=EventPriority.LOWEST)
	public void onPotionApplicable(PotionEvent.PotionApplicableEvent event)
	{
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		// Only on the server, and only for entities with vulnerableF.
		if (eData == null || !eData.get(MTSkill.vulnerableF) || eData.entity.field_70170_p.field_72995_K) return;
		
		EffectInstance effect = event.getPotionEffect();
		if (effect.func_188419_a() == Effects.field_76426_n)
		{
			// The duration is changed on the offered instance by reflection: 3600 becomes 900.
			int duration = effect.func_76459_b();
			MTUtil.setValue(EffectInstance.class, effect, "duration", "field_76460_b"
					, (int)(duration * 0.25F));
		}
	}
	
	/**
	 * For vulnerableG, replaces the fall handling: the event is always cancelled and damage is
	 * computed here.
	 */
	@SubscribeEvent(priority=EventPriority.LOWEST)
	public void onLivingFall(LivingFallEvent event)
	{
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		if (eData == null || !eData.get(MTSkill.vulnerableG)) return;
		
		PlayerEntity player = (PlayerEntity)eData.entity;
		
		float distance = event.getDistance();
		float damageMultiplier = event.getDamageMultiplier();
		
		if (player.func_184207_aI())
		{
			// Passengers receive the same distance and multiplier before the player takes damage.
			for (Entity entity : player.func_184188_bt())
			{
				entity.func_180430_e(distance, damageMultiplier);
			}
		}
		
		EffectInstance jumpBoost = player.func_70660_b(Effects.field_76430_j);
		// Jump boost amplifier 0 counts as level 1. A 5-block fall with no jump boost and
		// multiplier 1 gives ceil(4) = 4.
		float jumpBoostLevel = jumpBoost == null ? 0.0F : jumpBoost.func_76458_c() + 1;
		int fallDamage = MathHelper
				.func_76123_f((distance - 1.0F - jumpBoostLevel) * damageMultiplier);
		
		if (fallDamage > 0)
		{
			// MT
			player.func_184185_a(fallDamage > 4 ? SoundEvents.field_187736_dY
					: SoundEvents.field_187804_ed, 1.0F, 1.0F);
			
			player.func_70097_a(DamageSource.field_76379_h, fallDamage);
			
			// The block 0.2 below the player's position supplies the landing sound, if it is not
			// air.
			int blockX = MathHelper.func_76128_c(player.field_70165_t);
			int blockY = MathHelper.func_76128_c(player.field_70163_u - 0.20000000298023224D);
			int blockZ = MathHelper.func_76128_c(player.field_70161_v);
			BlockState state
				= player.field_70170_p.func_180495_p(new BlockPos(blockX, blockY, blockZ));
			
			boolean isAir = state.func_196958_f();
			if (!isAir)
			{
				SoundType soundtype = state.getSoundType(player.field_70170_p
						, new BlockPos(blockX, blockY, blockZ), player);
				player.func_184185_a(soundtype.func_185842_g(), soundtype.func_185843_a() * 0.5F
						, soundtype.func_185847_b() * 0.75F);
			}
		}
		
		event.setCanceled(true);
	}
	
	/**
	 * Hurts players with coward when a mob newly targets them.
	 */
	@SubscribeEvent
	public void onLivingSetAttackTarget(LivingSetAttackTargetEvent event)
	{
		// Entities without previous-target data are ignored, so nothing is tracked for them.
		MTEDataPreviousTarget prevData =
				EMTEDataID.PREV_TARGET.getData(event.getEntityLiving());
		if (prevData == null) return;
		
		LivingEntity oldTarget = prevData.previousTarget;
		LivingEntity newTarget = event.getTarget();
		
		MTEDataSkill skillData = EMTEDataID.SKILL.getData(newTarget);
		if (skillData != null && skillData.get(MTSkill.coward))
		{
			// Only a change of target triggers this, and only while the player has more than 1
			// health. clampNonfatalDamage then keeps this damage from killing.
			if (oldTarget != newTarget && newTarget.func_110143_aJ() > 1.0F)
			{
				PlayerEntity player = (PlayerEntity)newTarget;
				MTUtil.playSound(player.field_70170_p,
						player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v
						, MTSounds.ENTITY_PLAYER_SKILL_VULNERABLE_T, SoundCategory.PLAYERS, 1.0F, 1.0F);
				
				// prevData.entity is cast to MobEntity to serve as the damage source's mob.
				if (player.func_70097_a(new MTDamageSourceCoward((MobEntity)prevData.entity), 0.5F))
				{
					// MT - reset hurt resistance time
					newTarget.field_70172_ad = 0;
				}
			}
		}
		
		// Updated on every event, including null targets, so re-targeting the same player does not
		// hurt again.
		prevData.previousTarget = newTarget;
	}
	
	@SubscribeEvent
	public void onItemUseTick(LivingEntityUseItemEvent.Tick event)
	{
		UseAction action = event.getItem().func_77975_n();
		if (action != UseAction.BOW) return;
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		if (eData == null || !eData.get(MTSkill.archer)) return;
		
		// For archer, remaining bow-use time drops by 2 extra each tick.
		event.setDuration(event.getDuration() - 2);
	}
	
	/**
	 * Extra bow durability cost for players with archer.
	 */
	@SubscribeEvent(priority=EventPriority.LOWEST)
	public void onArrowLoose(ArrowLooseEvent event)
	{
		PlayerEntity player = event.getPlayer();
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		if (eData == null || !eData.get(MTSkill.archer)) return;
		
		int charge = event.getCharge();
		// A negative charge returns before any durability is used.
		if (charge < 0) return;
		
		ItemStack bowStack = event.getBow();
		
		ItemStack arrow = player.func_213356_f(bowStack);
		boolean needNoArrow = player.field_71075_bZ.field_75098_d
				|| EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, bowStack) > 0;
		
		// Durability is charged only when an arrow is found or none is needed.
		if (!arrow.func_190926_b() || needNoArrow)
		{
			float velocity = BowItem.func_185059_b(charge);
			// Below 0.1 velocity nothing more happens, so weak draws cost nothing.
			if (velocity < 0.1D) return;
			
			// durability is only handled on the server
			if (player.field_70170_p.field_72995_K) return;
			
			// The amount comes from MTMathUtil.roundAverage(2.0D); the callback runs with the hand
			// the player is using.
			int damage = MTMathUtil.roundAverage(2.0D);
			bowStack.func_222118_a(damage, player, (p) ->
			{
				p.func_213334_d(player.func_184600_cs());
			});
		}
		else return;
	}
	
	@SubscribeEvent
	public void onLivingKnockBack(LivingKnockBackEvent event)
	{
		MTEDataSkill eDataTarget = EMTEDataID.SKILL.getData(event.getEntityLiving());
		MTEDataSkill eDataAttacker = EMTEDataID.SKILL.getData(event.getAttacker());
		
		// Either an assassin attacker or a stable target cancels the knockback.
		if (eDataAttacker != null && eDataAttacker.get(MTSkill.assassin))
		{
			event.setCanceled(true);
		}
		if (eDataTarget != null && eDataTarget.get(MTSkill.stable))
		{
			event.setCanceled(true);
		}
	}
	
	/**
	 * special invincible time reduction
	 */
	@SubscribeEvent
	public void onLivingDamage(LivingDamageEvent event)
	{
		LivingEntity target = event.getEntityLiving();
		MTEDataSkill eData = EMTEDataID.SKILL.getData(target);
		if (eData != null && eData.get(MTSkill.vulnerableI))
		{
			// Times above 10 are cut to a fifth of the excess: 20 gives 2 + 10 = 12, and 5 gives
			// (int)(-1.0) + 10 = 9.
			target.field_70172_ad = (int)((target.field_70172_ad - 10) * 0.2F) + 10;
		}
		
		if (event.getSource() instanceof EntityDamageSource)
		{
			Entity attacker = ((EntityDamageSource)event.getSource()).func_76346_g();
			LivingEntity victim = event.getEntityLiving();
			MTEDataSkill attackerData = EMTEDataID.SKILL.getData(attacker);
			// This runs after the vulnerableI change, so an assassin attacker always leaves the
			// victim at 0.
			if (attackerData != null && attackerData.get(MTSkill.assassin))
			{
				victim.field_70172_ad = 0;
			}
		}
	}
	
	/**
	 * Drops the thrown potion as an item flying back towards an alchemist thrower.
	 */
	@SubscribeEvent
	public void onThrowableImpact(ProjectileImpactEvent.Throwable event)
	{
		if (!(event.getThrowable() instanceof PotionEntity)) return;
		PotionEntity potion = (PotionEntity)event.getThrowable();
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(potion.func_85052_h());
		if (eData != null && eData.get(MTSkill.alchemist))
		{
			// The item appears at the impact point with the potion's stack.
			Vec3d pos = event.getRayTraceResult().func_216347_e();
			ItemStack stack = potion.func_184543_l();
			ItemEntity item = new ItemEntity(potion.field_70170_p, pos.field_72450_a
					, pos.field_72448_b, pos.field_72449_c, stack);
			
			double dx = eData.entity.field_70165_t - pos.field_72450_a;
			double dy = eData.entity.field_70163_u - pos.field_72448_b;
			double dz = eData.entity.field_70161_v - pos.field_72449_c;
			
			// Horizontal speed is a tenth of the offset to the thrower. The upward part adds the
			// fourth root of the squared distance times 0.08, so an offset of 16 adds 0.16.
			item.func_213293_j(dx * 0.1D, dy * 0.1D + Math.sqrt(Math.sqrt(dx * dx + dy * dy + dz * dz)) * 0.08D, dz * 0.1D);
			potion.field_70170_p.func_217376_c(item);
		}
	}
}
