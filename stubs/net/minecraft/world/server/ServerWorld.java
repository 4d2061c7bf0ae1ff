// Stand-in for Minecraft's ServerWorld: the server-side world, listing its server players.
package net.minecraft.world.server;

import java.util.List;
import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public class ServerWorld extends World {
    public ServerWorld(DimensionType type) { super(type, false); }

    @Override public List<ServerPlayerEntity> func_217369_A() { return entitiesOf(ServerPlayerEntity.class); }

    public Entity func_217461_a(UUID id) {
        for (Entity e : entities) if (e.func_110124_au().equals(id)) return e;
        return null;
    }

    /**
     * Sends nothing and always gives 0, while Minecraft returns how many players got the
     * particles.
     */
    public <T extends IParticleData> int func_195598_a(T particle, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) { return 0; }
}
