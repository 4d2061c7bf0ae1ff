// Stand-in for Minecraft's Widget: the active flag; position, size and message are not kept.
package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.AbstractGui;

public class Widget extends AbstractGui {
    public boolean active = true;

    public Widget(int x, int y, int width, int height, String message) {}

    public void setMessage(String message) {}
}
