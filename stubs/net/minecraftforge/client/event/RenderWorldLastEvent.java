// Stand-in for Forge's RenderWorldLastEvent: fired after the world renders.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.WorldRenderer;
import net.minecraftforge.eventbus.api.Event;

public class RenderWorldLastEvent extends Event {
    public RenderWorldLastEvent(WorldRenderer context, float partialTicks) {}
}
