// Stand-in for Minecraft's ProjectileHelper: no ray tracing, finds nothing.
package net.minecraft.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.Vec3d;

public class ProjectileHelper {
    public static EntityRayTraceResult func_221273_a(Entity shooter, Vec3d start, Vec3d end, AxisAlignedBB box, Predicate<Entity> filter, double distanceSq) {
        return null;
    }
}
