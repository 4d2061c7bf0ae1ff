// Stand-in for Minecraft's DefaultVertexFormats: only the format the mod names.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_181704_d = new VertexFormat();
}
