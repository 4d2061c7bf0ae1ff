// Stand-in for Minecraft's MeleeAttackGoal: attacker, cooldown and the attack hook.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class MeleeAttackGoal extends Goal {
    public CreatureEntity field_75441_b;
    public int field_75439_d;

    public MeleeAttackGoal(CreatureEntity attacker, double speed, boolean useLongMemory) { field_75441_b = attacker; }

    protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {}
    /**
     * Fixed at 4; Minecraft derives it from both entities' widths.
     */
    protected double func_179512_a(LivingEntity enemy) { return 4.0D; }
}
