/*
 * On world join, adjusts entities by type, taking only the first matching branch. Lure raises a
 * fishing bobber's lureSpeed by 2; attackL doubles a projectile's motion and halves a non-trident
 * arrow's func_70242_d; animals get TemptGoal swapped for MTGoalTempt plus two added goals; other
 * creatures get player-targeting goals wrapped in MTTGoalSkilledPlayer; players get an
 * MTFoodStats. Private fields are read and written through MTUtil using two names per field, and
 * AnimalEntity is tested before CreatureEntity so animals skip the creature branch.
 */
package melneno.event.player.skill;

import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataSkill;
import melneno.data.player.MTFoodStats;
import melneno.data.player.MTSkill;
import melneno.entity.ai.goal.MTGoalAttackMelee;
import melneno.entity.ai.goal.MTGoalTempt;
import melneno.entity.ai.goal.MTTGoalSkilledPlayer;
import melneno.util.MTEntityUtil;
import melneno.util.MTUtil;

import java.util.Set;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.FishingBobberEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MTEventSkillConstruct
{
	@SuppressWarnings("unchecked")
	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event)
	{
		Entity entity = event.getEntity();
		
		if (entity instanceof FishingBobberEntity)
		{
			FishingBobberEntity bobber = (FishingBobberEntity) entity;
			// The bobber's owner comes from func_190619_l; missing skill data or no lure skill
			// leaves the bobber unchanged.
			MTEDataSkill eData = EMTEDataID.SKILL.getData(bobber.func_190619_l());
			
			if ((eData != null) && eData.get(MTSkill.lure))
			{
				// Read and written back, so the increment stacks on the current value, e.g. 1
				// becomes 3.
				int lureSpeed = (int) MTUtil.getValue(FishingBobberEntity.class, bobber, "lureSpeed", "field_191519_ax");
				MTUtil.setValue(FishingBobberEntity.class, bobber, "lureSpeed", "field_191519_ax", lureSpeed + 2);
			}
		}
		else if ((entity instanceof AbstractArrowEntity) || (entity instanceof ThrowableEntity))
		{
			// Arrows resolve their shooter by looking up field_70250_c with getEntityFromID;
			// throwables use func_85052_h.
			Entity shooter = entity instanceof AbstractArrowEntity ? MTEntityUtil.getEntityFromID(entity.field_70170_p, ((AbstractArrowEntity) entity).field_70250_c) : ((ThrowableEntity) entity).func_85052_h();
			MTEDataSkill eData = EMTEDataID.SKILL.getData(shooter);
			
			if (!((eData != null) && eData.get(MTSkill.attackL))) return;
			
			// Motion doubles; for arrows that are not tridents func_70239_b is then set to half of
			// func_70242_d, e.g. 2.0 becomes 1.0.
			MTEntityUtil.multiplyMotion(entity, 2.0D);
			if ((entity instanceof AbstractArrowEntity) && !(entity instanceof TridentEntity))
			{
				AbstractArrowEntity arrow = (AbstractArrowEntity) entity;
				arrow.func_70239_b(arrow.func_70242_d()/2.0D);
			}
		}
		else if (entity instanceof AnimalEntity)
		{
			AnimalEntity animal = (AnimalEntity) entity;
			
			Set<PrioritizedGoal>
			pgoals = (Set<PrioritizedGoal>) MTUtil.getValue(GoalSelector.class, animal.field_70714_bg, "goals", "field_220892_d");
			// Only goals whose class is exactly TemptGoal are swapped, by setting the
			// PrioritizedGoal's inner field, so the set itself is not modified while iterating.
			for (PrioritizedGoal pgoal : pgoals)
			{
				Goal goal = pgoal.func_220772_j();
				if (goal.getClass() == TemptGoal.class)
				{
					MTGoalTempt inner = new MTGoalTempt((TemptGoal) goal);
					MTUtil.setValue(PrioritizedGoal.class, pgoal, "inner", "field_220774_a", inner);
				}
			}
			
			@SuppressWarnings("rawtypes")
			NearestAttackableTargetGoal<PlayerEntity> targetAI = new NearestAttackableTargetGoal(animal, PlayerEntity.class, true);
			// Integer.MIN_VALUE is the lowest priority number, which the goal selector treats as
			// the most urgent, placing both added goals ahead of existing ones.
			animal.field_70714_bg.func_75776_a(Integer.MIN_VALUE, new MTGoalAttackMelee(animal, 1.25D, false));
			animal.field_70715_bh.func_75776_a(Integer.MIN_VALUE, new MTTGoalSkilledPlayer(targetAI));
		}
		else if (entity instanceof CreatureEntity)
		{
			CreatureEntity creature = (CreatureEntity) entity;
			
			Set<PrioritizedGoal>
			pgoals = (Set<PrioritizedGoal>) MTUtil.getValue(GoalSelector.class, creature.field_70715_bh, "goals", "field_220892_d");
			for (PrioritizedGoal pgoal : pgoals)
			{
				Goal goal = pgoal.func_220772_j();
				// Only goals of exactly NearestAttackableTargetGoal whose targetClass is exactly
				// PlayerEntity are wrapped.
				if (goal.getClass() != NearestAttackableTargetGoal.class) continue;
				Class<?> targetClass = (Class<?>) MTUtil.getValue(NearestAttackableTargetGoal.class, (NearestAttackableTargetGoal<?>) goal, "targetClass", "field_75307_b");
				if (targetClass != PlayerEntity.class) continue;
				
				MTTGoalSkilledPlayer inner = new MTTGoalSkilledPlayer((NearestAttackableTargetGoal<PlayerEntity>) goal);
				MTUtil.setValue(PrioritizedGoal.class, pgoal, "inner", "field_220774_a", inner);
			}
		}
		else if (entity instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity) entity;
			MTFoodStats foodStats = new MTFoodStats(player);
			// The player's foodStats field is replaced with an MTFoodStats built for this player.
			MTUtil.setValue(PlayerEntity.class, player, "foodStats", "field_71100_bB", foodStats);
		}
	}
}
