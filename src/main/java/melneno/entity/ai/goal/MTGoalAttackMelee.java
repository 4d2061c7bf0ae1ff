/*
 * Melee attack goal that hits the enemy with damage taken from the attacker's attack damage
 * attribute, but only when the squared distance is within the value returned by func_179512_a and
 * the cooldown field has reached zero or below. On a hit it restarts the cooldown, swings the main
 * hand and applies a mob damage source from the attacker.
 */
package melneno.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;

public final class MTGoalAttackMelee extends MeleeAttackGoal {
	public MTGoalAttackMelee(CreatureEntity creature, double speedIn, boolean useLongMemory) {
		super(creature, speedIn, useLongMemory);
	}

	@Override
	protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {
		double reach = this.func_179512_a(enemy);

		if (distToEnemySqr <= reach && this.field_75439_d <= 0)
		{
			// Setting field_75439_d to 20 blocks any further hit until the field is back at or
			// below zero.
			this.field_75439_d = 20;
			this.field_75441_b.func_184609_a(Hand.MAIN_HAND);

			// Falls back to 1 damage when the attacker has no attack damage attribute
			IAttributeInstance instance = field_75441_b.func_110148_a(SharedMonsterAttributes.field_111264_e);
			float damage = instance != null ? (float) instance.func_111126_e() : 1F;

			enemy.func_70097_a(DamageSource.func_76358_a(this.field_75441_b), damage);
		}
	}
}
