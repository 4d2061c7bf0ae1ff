// Stand-in for Minecraft's ThrowableEntity: its thrower.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class ThrowableEntity extends Entity {
    private final LivingEntity thrower;

    public ThrowableEntity(World world, LivingEntity thrower) {
        super(world);
        this.thrower = thrower;
    }

    public LivingEntity func_85052_h() { return thrower; }
}
