// Stand-in for Minecraft's VertexFormat: a type only.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {}
