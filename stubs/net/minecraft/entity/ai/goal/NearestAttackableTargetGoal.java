// Stand-in for Minecraft's NearestAttackableTargetGoal: the fields the mod reads by reflection.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> field_75307_b;
    private int field_75308_c = 10;
    private LivingEntity field_75309_a;
    private final EntityPredicate field_220779_d;

    /**
     * Sets no mutex flags here; Minecraft's constructor sets the TARGET flag.
     */
    public NearestAttackableTargetGoal(MobEntity owner, Class<T> targetClass, boolean checkSight) {
        super(owner, checkSight);
        field_75307_b = targetClass;
        field_220779_d = new EntityPredicate().func_221013_a(func_111175_f());
    }
}
