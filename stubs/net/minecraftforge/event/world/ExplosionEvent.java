// Stand-in for Forge's ExplosionEvent: the explosion and the entities it affects.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class ExplosionEvent extends Event {
    private final Explosion explosion;

    /**
     * World is ignored; Forge exposes it through getWorld.
     */
    public ExplosionEvent(World world, Explosion explosion) { this.explosion = explosion; }

    public Explosion getExplosion() { return explosion; }

    public static class Detonate extends ExplosionEvent {
        private final List<Entity> entities;

        public Detonate(World world, Explosion explosion, List<Entity> entities) { super(world, explosion); this.entities = entities; }

        public List<Entity> getAffectedEntities() { return entities; }
    }
}
