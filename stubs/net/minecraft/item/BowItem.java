// Stand-in for Minecraft's BowItem: a bow-type item and its charge-to-velocity helper.
package net.minecraft.item;

public class BowItem extends Item {
    public BowItem() { super(UseAction.BOW); }

    /**
     * Linear here; Minecraft uses (f*f + 2f)/3, so 10 ticks give 0.42, not 0.5.
     */
    public static float func_185059_b(int charge) { return Math.min(1.0F, charge / 20.0F); }
}
