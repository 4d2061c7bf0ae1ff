// Stand-in for Minecraft's KeyBinding: down state and counted presses, pressable by the host part.
package net.minecraft.client.settings;

public class KeyBinding {
    private boolean down;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {}

    public boolean func_151470_d() { return down; }

    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    /**
     * Nothing sets down back to false, unlike a released key in the game.
     */
    public void press() { pressTime++; down = true; }
}
