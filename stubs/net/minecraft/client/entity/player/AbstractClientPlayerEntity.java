// Stand-in for Minecraft's AbstractClientPlayerEntity: a player living in a ClientWorld.
package net.minecraft.client.entity.player;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public class AbstractClientPlayerEntity extends PlayerEntity {
    public AbstractClientPlayerEntity(ClientWorld world) { super(world); }
}
