// Stand-in for Minecraft's WorldRenderer: a type carried by RenderWorldLastEvent only.
package net.minecraft.client.renderer;

public class WorldRenderer {}
