// Stand-in for Minecraft's EntityPredicate: custom predicate, target must be alive.
package net.minecraft.entity;

import java.util.function.Predicate;

public class EntityPredicate {
    public static final EntityPredicate field_221016_a = new EntityPredicate();
    private boolean field_221022_g = true;
    private Predicate<LivingEntity> field_221023_h;

    /**
     * Ignores the distance here; Minecraft rejects targets beyond it.
     */
    public EntityPredicate func_221013_a(double distance) { return this; }
    public EntityPredicate func_221012_a(Predicate<LivingEntity> predicate) { field_221023_h = predicate; return this; }
    public boolean func_221015_a(LivingEntity attacker, LivingEntity target) {
        return target != null && target.func_70089_S() && (field_221023_h == null || field_221023_h.test(target));
    }
}
