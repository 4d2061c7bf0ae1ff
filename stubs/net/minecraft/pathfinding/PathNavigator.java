// Stand-in for Minecraft's PathNavigator: no pathfinding.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class PathNavigator {
    public PathNavigator(MobEntity mob) {}

    public void func_75499_g() {}
    /**
     * Never finds a path here.
     */
    public boolean func_75497_a(Entity target, double speed) { return false; }
}
