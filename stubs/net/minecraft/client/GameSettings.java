// Stand-in for Minecraft's GameSettings: only the key bindings and view mode the mod uses.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;

public class GameSettings {
    public KeyBinding field_74312_F = new KeyBinding("key.attack", 0, "key.categories.gameplay");
    public KeyBinding[] field_74324_K = { field_74312_F };
    public int field_74320_O;
}
