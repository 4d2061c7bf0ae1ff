// Stand-in for Minecraft's Screen: the game, width and the widgets added in init().
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public class Screen extends AbstractGui {
    protected Minecraft minecraft;
    public int width;
    protected final List<Widget> buttons = new ArrayList<>();

    /**
     * The title is dropped here; the game's Screen keeps it for getTitle.
     */
    protected Screen(ITextComponent title) {}

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        buttons.clear();
        init();
    }

    protected void init() {}

    protected <T extends Widget> T addButton(T widget) {
        buttons.add(widget);
        return widget;
    }

    public List<Widget> children() { return buttons; }
}
