// Stand-in for Forge's RenderGameOverlayEvent: which HUD element is drawn.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    /**
     * Holds only three of Forge's element types.
     */
    public enum ElementType { HEALTH, ARMOR, FOOD }

    private final ElementType type;

    public RenderGameOverlayEvent(float partialTicks, ElementType type) { this.type = type; }

    public ElementType getType() { return type; }

    public static class Pre extends RenderGameOverlayEvent {
        public Pre(float partialTicks, ElementType type) { super(partialTicks, type); }
    }
}
