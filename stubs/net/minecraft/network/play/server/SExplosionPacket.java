// Stand-in for Minecraft's SExplosionPacket: carries an explosion's position, size, blocks and knockback.
package net.minecraft.network.play.server;

import java.util.List;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class SExplosionPacket implements IPacket<Object> {
    public final double x, y, z;
    public final float size;
    public final List<BlockPos> blocks;
    public final Vec3d knockback;
    public SExplosionPacket(double x, double y, double z, float size, List<BlockPos> blocks, Vec3d knockback) {
        this.x = x; this.y = y; this.z = z; this.size = size; this.blocks = blocks; this.knockback = knockback;
    }
}
