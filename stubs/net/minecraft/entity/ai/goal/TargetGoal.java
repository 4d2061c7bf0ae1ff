// Stand-in for Minecraft's TargetGoal: owner and target distance (the owner's follow range).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;

public class TargetGoal extends Goal {
    private final MobEntity field_75299_d;

    public TargetGoal(MobEntity owner, boolean checkSight) { field_75299_d = owner; }

    protected double func_111175_f() {
        IAttributeInstance range = field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return range == null ? 16.0D : range.func_111126_e();
    }
}
