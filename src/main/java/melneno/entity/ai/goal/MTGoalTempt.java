/*
 * Rebuilds an existing tempt goal from the parent's creature, speed, scare flag and tempt
 * ingredient, all read from the parent by reflection. The start check caches the player that the
 * base check found, and the cache is cleared when the goal stops. Each tick either runs the base
 * behavior or, when that player has the breeding skill, steers the creature toward the player
 * directly.
 */
package melneno.entity.ai.goal;

import melneno.data.edata.EMTEDataID;
import melneno.data.player.MTSkill;
import melneno.util.MTUtil;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.crafting.Ingredient;

public final class MTGoalTempt extends TemptGoal {

	private final CreatureEntity creature;
	private final double speed;
	private PlayerEntity closestPlayer = null;

	public MTGoalTempt(TemptGoal parent) {
		super((CreatureEntity) MTUtil.getValue(TemptGoal.class, parent, "creature", "field_75284_a"),
				(Double) MTUtil.getValue(TemptGoal.class, parent, "speed", "field_75282_b"),
				(Boolean) MTUtil.getValue(TemptGoal.class, parent, "scaredByPlayerMovement", "field_75285_l"),
				(Ingredient) MTUtil.getValue(TemptGoal.class, parent, "temptItem", "field_151484_k"));
		// Copies are kept here because the custom tick branch needs the creature and the speed.
		creature = (CreatureEntity) MTUtil.getValue(TemptGoal.class, parent, "creature", "field_75284_a");
		speed = (Double) MTUtil.getValue(TemptGoal.class, parent, "speed", "field_75282_b");
	}

	@Override
	public boolean func_75250_a() {
		boolean ret = super.func_75250_a();
		// Read right after the base check, so the cached player is the one that check has just
		// chosen.
		closestPlayer = (PlayerEntity) MTUtil.getValue(TemptGoal.class, this, "closestPlayer", "field_75289_h");
		return ret;
	}

	@Override
	public void func_75251_c() {
		super.func_75251_c();
		closestPlayer = null;
	}

	@Override
	public void func_75246_d() {
		if (!EMTEDataID.SKILL.getData(closestPlayer).get(MTSkill.breeding)) {
			super.func_75246_d();
		} else {
			// Players with the breeding skill draw the creature faster and are never scared off
			creature.func_70671_ap().func_75651_a(closestPlayer, creature.func_184649_cE() + 20, creature.func_70646_bf());
			// 6.25 is 2.5 squared: within 2.5 blocks the creature stops its path, and otherwise it
			// paths to the player at 1.5 times the copied speed.
			if (creature.func_70068_e(closestPlayer) < 6.25D) {
				creature.func_70661_as().func_75499_g();
			} else {
				creature.func_70661_as().func_75497_a(closestPlayer, this.speed * 1.5D);
			}
		}
	}
}
