// Stand-in for Minecraft's ProjectileHelper: the nearest entity whose box a segment crosses.
package net.minecraft.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.Vec3d;

public class ProjectileHelper {
    public static EntityRayTraceResult func_221273_a(Entity shooter, Vec3d start, Vec3d end, AxisAlignedBB box, Predicate<Entity> filter, double distanceSq) {
        EntityRayTraceResult nearest = null;
        double best = distanceSq;
        for (Entity entity : shooter.field_70170_p.func_175647_a(Entity.class, box, filter)) {
            if (entity == shooter) continue;
            // Boxes are tested as they stand here, while Minecraft grows each by 0.3 first, so
            // hits near an edge can differ.
            Vec3d hit = crossing(entity.func_174813_aQ(), start, end);
            if (hit == null) continue;
            double d = start.func_72436_e(hit);
            if (d < best) {
                best = d;
                nearest = new EntityRayTraceResult(entity, hit);
            }
        }
        return nearest;
    }

    // Where the segment first enters the box (the start itself when inside), or null.
    private static Vec3d crossing(AxisAlignedBB b, Vec3d start, Vec3d end) {
        double[] from = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] dir = {end.field_72450_a - from[0], end.field_72448_b - from[1], end.field_72449_c - from[2]};
        double[] min = {b.field_72340_a, b.field_72338_b, b.field_72339_c};
        double[] max = {b.field_72336_d, b.field_72337_e, b.field_72334_f};
        double enter = 0.0D, exit = 1.0D;
        for (int i = 0; i < 3; i++) {
            if (dir[i] == 0.0D) {
                if (from[i] < min[i] || from[i] > max[i]) return null;
                continue;
            }
            double t1 = (min[i] - from[i]) / dir[i], t2 = (max[i] - from[i]) / dir[i];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
            if (enter > exit) return null;
        }
        return new Vec3d(from[0] + dir[0] * enter, from[1] + dir[1] * enter, from[2] + dir[2] * enter);
    }
}
