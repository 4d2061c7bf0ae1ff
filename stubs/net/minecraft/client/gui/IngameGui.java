// Stand-in for Minecraft's IngameGui: only the tick counter the mod reads.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class IngameGui extends AbstractGui {
    protected int ticks;

    public IngameGui(Minecraft mc) {}

    /**
     * The counter never advances in this stub.
     */
    public int func_73834_c() { return ticks; }
}
