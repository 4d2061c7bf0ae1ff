// Stand-in for Minecraft's GameRenderer: only the camera the mod reads.
package net.minecraft.client.renderer;

public class GameRenderer {
    private final ActiveRenderInfo activeRenderInfo = new ActiveRenderInfo();

    public ActiveRenderInfo func_215316_n() { return activeRenderInfo; }
}
