// Stand-in for Minecraft's Effect.
package net.minecraft.potion;

public class Effect {
    /**
     * Always true here; Minecraft's answer depends on the effect, the duration and the amplifier,
     * and is false for most effects.
     */
    public boolean func_76397_a(int duration, int amplifier) { return true; }
}
