/*
 * Wraps a nearest-player targeting goal so that target choice depends on player skills. The
 * constructor reads the owner, target chance, distance method and the parent selector's settings
 * by reflection, then builds its own predicate around them. The start check finds the nearest
 * matching player and writes it into the parent's nearestTarget field. Every later lifecycle call
 * is forwarded to the parent, which then works with that target.
 */
package melneno.entity.ai.goal;

import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataSkill;
import melneno.data.player.MTSkill;
import melneno.util.MTUtil;

import java.lang.reflect.Method;
import java.util.function.Predicate;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.player.PlayerEntity;

public final class MTTGoalSkilledPlayer extends Goal {

	private final NearestAttackableTargetGoal<PlayerEntity> parent;

	private final MobEntity taskOwner;

	private final int targetChance;
	private final EntityPredicate entityPredicate;

	private final Method getTargetDistance;
	private final double searchRange;

	@SuppressWarnings("unchecked")
	public MTTGoalSkilledPlayer(NearestAttackableTargetGoal<PlayerEntity> parent) {
		this.parent = parent;

		taskOwner = (MobEntity) MTUtil.getValue(TargetGoal.class, parent, "goalOwner", "field_75299_d");
		targetChance = (Integer) MTUtil.getValue(NearestAttackableTargetGoal.class, parent, "targetChance", "field_75308_c");
		getTargetDistance = MTUtil.getMethod(TargetGoal.class, "getTargetDistance", "func_111175_f");

		EntityPredicate parent_targetEntitySelector = (EntityPredicate) MTUtil.getValue(NearestAttackableTargetGoal.class, parent, "targetEntitySelector", "field_220779_d");
		Predicate<LivingEntity> customPredicate = (Predicate<LivingEntity>) MTUtil.getValue(EntityPredicate.class, parent_targetEntitySelector, "customPredicate", "field_221023_h");
		boolean useVisibilityModifier = (Boolean) MTUtil.getValue(EntityPredicate.class, parent_targetEntitySelector, "useVisibilityModifier", "field_221022_g");

		// Computed only after parent and taskOwner are assigned, because getTargetDistance needs
		// both of them; the predicate below reads the result.
		searchRange = getTargetDistance();
		entityPredicate = new EntityPredicate().func_221013_a(searchRange).func_221012_a(new Predicate<LivingEntity>() {
			@Override
			public boolean test(LivingEntity t) {
				if (!(t instanceof PlayerEntity)) {
					return false;
				}

				PlayerEntity player = (PlayerEntity) t;
				MTEDataSkill eData = EMTEDataID.SKILL.getData(player);

				// Animals only target players with the hated skill; tamed horses never do
				if (taskOwner instanceof AnimalEntity && !eData.get(MTSkill.hated)) {
					return false;
				}
				if (taskOwner instanceof AbstractHorseEntity && ((AbstractHorseEntity) taskOwner).func_110248_bS()) {
					return false;
				}

				double distSq = taskOwner.func_70068_e(player);
				// Without the parent's visibility flag the multiplier starts at 1, so only stealth
				// can shrink the range.
				double m = useVisibilityModifier ? player.func_213340_A(taskOwner) : 1D;
				// Stealth reduces the detection range to a quarter
				if (eData.get(MTSkill.stealth)) {
					m *= 0.25D;
				}

				// Example: searchRange 16 with multiplier 1 and stealth gives 16 * 0.25 = 4, so
				// the limit is 16 in squared distance, and a player 5 blocks away (distSq 25) is
				// rejected.
				double searchRangeSq = searchRange * m;
				searchRangeSq *= searchRangeSq;

				if (searchRangeSq < distSq) {
					return false;
				}
				// A null custom predicate from the parent adds no extra condition.
				return customPredicate == null || customPredicate.test(t);
			}
		});

		// Takes over the parent's flag set, so this wrapper claims the same flags as the goal it
		// replaces.
		func_220684_a(parent.func_220686_i());
	}

	private double getTargetDistance() {
		double targetDistance = (double) MTUtil.Invoke(parent, getTargetDistance);

		// Animals search half the parent's distance, for example 16 becomes 8, and the continue
		// check reuses this halved value.
		if (taskOwner instanceof AnimalEntity) {
			targetDistance *= 0.5D;
		}

		return targetDistance;
	}

	@Override
	public boolean func_75250_a() {
		// With targetChance N above 0, the search runs only when nextInt(N) returns 0, about one
		// call in N; with 0 or less it runs on every call.
		if (targetChance > 0 && taskOwner.func_70681_au().nextInt(targetChance) != 0) {
			return false;
		}

		LivingEntity target = taskOwner.field_70170_p.func_217372_a(entityPredicate,
				taskOwner, taskOwner.field_70165_t, taskOwner.field_70163_u + taskOwner.func_70047_e(), taskOwner.field_70161_v);
		// The result is written even when it is null, so the parent's forwarded start and tick
		// calls never act on a stale target.
		MTUtil.setValue(NearestAttackableTargetGoal.class, parent, "nearestTarget", "field_75309_a", target);

		return target != null;
	}

	@Override
	public boolean func_75253_b() {
		// Animals keep their target only while it has the hated skill and stays within
		// searchRange; after that check, and for every other owner, the parent decides.
		if (taskOwner instanceof AnimalEntity) {
			LivingEntity target = taskOwner.func_70638_az();
			MTEDataSkill eData = EMTEDataID.SKILL.getData(target);
			// A missing skill record ends the goal instead of being read.
			if (eData == null || !eData.get(MTSkill.hated)) {
				return false;
			} else if (taskOwner.func_70068_e(target) > searchRange * searchRange) {
				return false;
			}
		}
		return parent.func_75253_b();
	}

	@Override
	public boolean func_220685_C_() {
		return parent.func_220685_C_();
	}

	@Override
	public void func_75249_e() {
		parent.func_75249_e();
	}

	@Override
	public void func_75251_c() {
		parent.func_75251_c();
	}

	@Override
	public void func_75246_d() {
		parent.func_75246_d();
	}
}
