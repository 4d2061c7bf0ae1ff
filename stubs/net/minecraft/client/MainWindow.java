// Stand-in for Minecraft's MainWindow: only the scaled size the mod reads.
package net.minecraft.client;

public class MainWindow {
    /**
     * Fixed at 427 by 240 here, not the window's scaled size.
     */
    public int func_198107_o() { return 427; }
    public int func_198087_p() { return 240; }
}
