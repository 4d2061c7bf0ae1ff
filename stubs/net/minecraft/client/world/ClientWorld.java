// Stand-in for Minecraft's ClientWorld: a remote world listing its client players.
package net.minecraft.client.world;

import java.util.List;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public class ClientWorld extends World {
    public ClientWorld(DimensionType type) { super(type, true); }

    @Override
    public List<AbstractClientPlayerEntity> func_217369_A() { return entitiesOf(AbstractClientPlayerEntity.class); }
}
