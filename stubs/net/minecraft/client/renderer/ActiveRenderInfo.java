// Stand-in for Minecraft's ActiveRenderInfo (camera): yaw, pitch and view vector as plain fields.
package net.minecraft.client.renderer;

import net.minecraft.util.math.Vec3d;

public class ActiveRenderInfo {
    public float yaw, pitch;
    public Vec3d look = new Vec3d(0.0D, 0.0D, 1.0D);

    public float func_216778_f() { return yaw; }
    public float func_216777_e() { return pitch; }
    public Vec3d func_216787_l() { return look; }
}
