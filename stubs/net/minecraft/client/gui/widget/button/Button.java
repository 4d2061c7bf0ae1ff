// Stand-in for Minecraft's Button: a widget that calls its IPressable when pressed.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;

public class Button extends Widget {
    protected final IPressable onPress;

    public Button(int x, int y, int width, int height, String text, IPressable onPress) {
        super(x, y, width, height, text);
        this.onPress = onPress;
    }

    public void onPress() { onPress.onPress(this); }

    public interface IPressable { void onPress(Button button); }
}
