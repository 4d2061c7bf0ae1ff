// Stand-in for Minecraft's AbstractGui: drawing helpers the mod calls, drawing nothing.
package net.minecraft.client.gui;

public class AbstractGui {
    public static void fill(int left, int top, int right, int bottom, int color) {}
    public void blit(int x, int y, int u, int v, int width, int height) {}
}
