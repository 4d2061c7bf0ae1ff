// Stand-in for Forge's RenderLivingEvent: the rendered entity and its render position.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class RenderLivingEvent<E extends LivingEntity, M extends EntityModel<E>> extends Event {
    private final E entity;
    private final double x, y, z;

    /**
     * The renderer and partial ticks are dropped here, while Forge's event keeps the renderer for
     * handlers to read.
     */
    public RenderLivingEvent(E entity, LivingRenderer<E, M> renderer, float partialTicks, double x, double y, double z) {
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public E getEntity() { return entity; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public static class Pre<E extends LivingEntity, M extends EntityModel<E>> extends RenderLivingEvent<E, M> {
        public Pre(E entity, LivingRenderer<E, M> renderer, float partialTicks, double x, double y, double z) { super(entity, renderer, partialTicks, x, y, z); }
    }

    public static class Post<E extends LivingEntity, M extends EntityModel<E>> extends RenderLivingEvent<E, M> {
        public Post(E entity, LivingRenderer<E, M> renderer, float partialTicks, double x, double y, double z) { super(entity, renderer, partialTicks, x, y, z); }
    }
}
