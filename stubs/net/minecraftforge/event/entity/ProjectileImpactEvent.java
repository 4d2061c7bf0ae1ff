// Stand-in for Forge's ProjectileImpactEvent: a projectile hitting something.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.util.math.RayTraceResult;

public class ProjectileImpactEvent extends EntityEvent {
    private final RayTraceResult ray;

    public ProjectileImpactEvent(Entity entity, RayTraceResult ray) { super(entity); this.ray = ray; }

    public RayTraceResult getRayTraceResult() { return ray; }

    public static class Throwable extends ProjectileImpactEvent {
        private final ThrowableEntity throwable;

        public Throwable(ThrowableEntity throwable, RayTraceResult ray) { super(throwable, ray); this.throwable = throwable; }

        public ThrowableEntity getThrowable() { return throwable; }
    }
}
