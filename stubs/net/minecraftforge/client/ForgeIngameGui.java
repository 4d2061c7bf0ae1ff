// Stand-in for Forge's ForgeIngameGui: the shared HUD row height the mod reads and raises.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IngameGui;

public class ForgeIngameGui extends IngameGui {
    public static int right_height = 39;

    public ForgeIngameGui(Minecraft mc) { super(mc); }
}
