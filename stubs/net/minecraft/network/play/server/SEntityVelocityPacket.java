// Stand-in for Minecraft's SEntityVelocityPacket: made from an entity, carries nothing.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class SEntityVelocityPacket implements IPacket<Object> {
    public SEntityVelocityPacket(Entity entity) {}
}
