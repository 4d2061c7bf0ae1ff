// Stand-in for Minecraft's SExplosionPacket: carries an explosion's x and size.
package net.minecraft.network.play.server;

import java.util.List;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class SExplosionPacket implements IPacket<Object> {
    public final double x;
    public final float size;
    /**
     * Keeps only x and size; Minecraft's packet also carries y, z, blocks and knockback.
     */
    public SExplosionPacket(double x, double y, double z, float size, List<BlockPos> blocks, Vec3d knockback) {
        this.x = x; this.size = size;
    }
}
