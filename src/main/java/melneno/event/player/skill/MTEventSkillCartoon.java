/*
 * Runs the cartoon skill: a direct melee hit between two nearby living entities, at least one
 * holding the skill, spawns popping particles and a sound at the victim and puts the other party
 * into one holder's effectContexts with a 16-tick timer. Each server-side START player tick then
 * counts those timers down and, every fourth tick, sends a smoke burst centred between the holder
 * and each partner. effectContexts, mapping partner to remaining ticks, is the state the two
 * handlers share.
 */
package melneno.event.player.skill;

import melneno.core.MTParticles;
import melneno.core.MTParticles.MTParticleType;
import melneno.core.MTSounds;
import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataSkill;
import melneno.data.player.MTSkill;
import melneno.network.MTMessageAddParticle;
import melneno.util.MTUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.TickEvent.Phase;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

public final class MTEventSkillCartoon
{
	/**
	 * Three variants of each effect; every particle picks one uniformly with rng.nextInt(length).
	 */
	@SuppressWarnings("unchecked")
	private static final MTParticleType[]
			SMOKE =   new MTParticleType[] { MTParticles.SMOKE1,   MTParticles.SMOKE2,   MTParticles.SMOKE3   },
			POPPING = new MTParticleType[] { MTParticles.POPPING1, MTParticles.POPPING2, MTParticles.POPPING3 };
	
	/**
	 * The source check compares classes exactly, so subclasses of EntityDamageSource are skipped
	 * as well.
	 */
	@SubscribeEvent
	public void onLivingDamage(LivingDamageEvent event)
	{
		//only melee attacks
		if (event.getSource().getClass() != EntityDamageSource.class) return;
		
		//only entity attackers
		Entity attacker = ((EntityDamageSource) event.getSource()).func_76346_g();
		// A non-living attacker stops here, which also keeps the cast below valid; entity[0] is
		// the attacker and entity[1] the victim.
		if (!(attacker instanceof LivingEntity)) return;
		
		//only living victims
		LivingEntity[] entity = new LivingEntity[] { (LivingEntity) attacker, event.getEntityLiving() };
		
		//only players with skill
		MTEDataSkill[] eData = new MTEDataSkill[]
		{
				EMTEDataID.SKILL.getData(entity[0]),
				EMTEDataID.SKILL.getData(entity[1])
		};
		// A side with no skill data counts as lacking the skill, so the holder may be attacker,
		// victim or both.
		boolean[] hasSkill = new boolean[]
		{
			eData[0] != null && eData[0].get(MTSkill.cartoon),
			eData[1] != null && eData[1].get(MTSkill.cartoon)
		};
		
		//only nearby
		if (entity[0].func_70068_e(entity[1]) >= 16.0D) return;
		
		// Either side holding the skill is enough; the func_70068_e check against 16.0 has already
		// returned for pairs further apart.
		if (!(hasSkill[0] | hasSkill[1])) return;
		
		World world = entity[1].field_70170_p;
		Random rng = entity[0].func_70681_au();
		// Example: 4 damage against a func_110138_aP of 20 gives 0.2, below one third, so one
		// particle; 10 against 20 gives 0.5, so two or three at even odds.
		float ratio = event.getAmount() / entity[1].func_110138_aP();
		int n = ratio < 1.0F / 3.0F ? 1 : rng.nextBoolean() ? 2 : 3;
		for (int i = 0; i < n; i++)
			MTUtil.addParticle(world, POPPING[rng.nextInt(POPPING.length)], 0.0D, entity[1].func_213302_cg(), 0.0D, 0.0D, 0.0D, 0.0D, entity[1]);
		double x = entity[1].field_70165_t;
		// Sound sits at the victim's position raised by half of func_213302_cg.
		double y = entity[1].field_70163_u + entity[1].func_213302_cg() * 0.5D;
		double z = entity[1].field_70161_v;
		MTUtil.playSound(world, x, y, z, MTSounds.ENTITY_PLAYER_SKILL_CARTOON, SoundCategory.PLAYERS, 1.0F, 1.0F);
		
		//resolve reference player
		int i = !hasSkill[1] ? 0 : !hasSkill[0] ? 1 : entity[0].func_145782_y() < entity[1].func_145782_y() ? 0 : 1;
		// i is the only side with the skill or, when both have it, the one with the smaller
		// func_145782_y; j is the other, e.g. i = 1 gives j = 0.
		int j = (i + 1) % 2;
		// A new hit overwrites any running timer for that partner with 16.
		eData[i].effectContexts.put(entity[j], 16);
	}
	
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		// Only the START phase on the server side counts timers, so each tick decrements once.
		if ((event.phase != Phase.START) || (event.side != LogicalSide.SERVER)) return;
		
		PlayerEntity player = event.player;
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		if (eData == null) return;
		
		// When the player fails func_70089_S or lacks the skill, every context is dropped; an
		// empty map also lands here.
		if (!player.func_70089_S() || !((eData.effectContexts.size() > 0) && eData.get(MTSkill.cartoon)))
		{
			eData.effectContexts.clear();
			return;
		}
		
		Random rng = player.func_70681_au();
		// Iterates a copy of the keys because the loop removes entries from effectContexts.
		List<LivingEntity> targets = new ArrayList<>(eData.effectContexts.keySet());
		for (LivingEntity target : targets)
		{
			// Decremented first, so a fresh timer of 16 reaches 0 and is removed after 16 ticks.
			int timer = eData.effectContexts.get(target) - 1;
			double distSq = target.func_70068_e(player);
			// A partner with distSq of 36 or more, or failing func_70089_S, is removed on this
			// tick.
			if ((distSq >= 36.0D) || !target.func_70089_S())
				timer = 0;
			else
			{
				// Smoke on every fourth field_70173_aa value, 6 to 9 particles collected into one
				// message.
				if ((player.field_70173_aa % 4) == 0)
				{
					int n = rng.nextInt(4) + 6;
					MTMessageAddParticle message = new MTMessageAddParticle(player.field_70170_p.func_201675_m().func_186058_p());
					for (int i = 0; i < n; i++)
					{
						//craft a random distribution within the upper half of a sphere
						double r = 2.25 * Math.cbrt(rng.nextDouble());
						double xzCtr = rng.nextDouble() * 2.0 - 1.0;
						double xz = Math.sqrt(1.0 - xzCtr * xzCtr);
						double θ = rng.nextDouble() * 2.0 * Math.PI;
						double x = r * xz * Math.cos(θ);
						double y = Math.abs(r * xz * Math.sin(θ));
						double z = r * xzCtr;
						//find midpoint of player and target
						double x2 = (player.field_70165_t + target.field_70165_t) * 0.5;
						// Average of both y values, each raised by half its func_213302_cg: two
						// entities at y 64 with height 1.8 give 64.9.
						double y2 = (player.field_70163_u + target.field_70163_u + (player.func_213302_cg() + target.func_213302_cg()) * 0.5) * 0.5;
						double z2 = (player.field_70161_v + target.field_70161_v) * 0.5;
						//map midpoint as origin of distribution
						x += x2;
						y += y2;
						z += z2;
						
						message.pushParticle(SMOKE[rng.nextInt(SMOKE.length)], x, y, z, 0.0D, 0.0D, 0.0D, null);
					}
					MTUtil.addParticle(message);
				}
			}
			// put only replaces the value of a key already present, so the copied key list stays
			// in step.
			if (timer <= 0)
				eData.effectContexts.remove(target);
			else
				eData.effectContexts.put(target, timer);
		}
	}
}
