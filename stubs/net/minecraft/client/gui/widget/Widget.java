// Stand-in for Minecraft's Widget: position, size, flags and message.
package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.AbstractGui;

public class Widget extends AbstractGui {
    public int x, y;
    protected int width, height;
    public boolean active = true, visible = true;
    private String message;

    public Widget(int x, int y, int width, int height, String message) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
    }

    public void setMessage(String message) { this.message = message; }
}
