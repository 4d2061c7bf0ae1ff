// Stand-in for Minecraft's SEntityVelocityPacket: carries an entity's id and motion.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.Vec3d;

public class SEntityVelocityPacket implements IPacket<Object> {
    public final int entityId;
    public final Vec3d motion;
    public SEntityVelocityPacket(Entity entity) { this.entityId = entity.func_145782_y(); this.motion = entity.func_213322_ci(); }
}
