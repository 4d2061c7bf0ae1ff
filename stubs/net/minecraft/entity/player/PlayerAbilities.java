// Stand-in for Minecraft's PlayerAbilities.
package net.minecraft.entity.player;

public class PlayerAbilities {
    public boolean field_75102_a, field_75100_b, field_75098_d;

    /**
     * Always 0.1 here, unlike Minecraft, where the value can change.
     */
    public float func_75094_b() { return 0.1F; }
}
