// Stand-in for Minecraft's FoodStats: food level, saturation and exhaustion arithmetic.
package net.minecraft.util;

import net.minecraft.entity.player.PlayerEntity;

public class FoodStats {
    private int field_75127_a = 20;
    private float field_75125_b = 5.0F;
    private float field_75126_c;

    public void func_75122_a(int food, float saturationModifier) {
        field_75127_a = Math.min(field_75127_a + food, 20);
        field_75125_b = Math.min(field_75125_b + food * saturationModifier * 2.0F, field_75127_a);
    }
    public void func_75113_a(float exhaustion) { field_75126_c = Math.min(field_75126_c + exhaustion, 40.0F); }
    public void func_75114_a(int food) { field_75127_a = food; }
    public void func_75119_b(float saturation) { field_75125_b = saturation; }
    public boolean func_75121_c() { return field_75127_a < 20; }
    public int func_75116_a() { return field_75127_a; }
    public float func_75115_e() { return field_75125_b; }
    /**
     * Empty here, so food, saturation and exhaustion never change per tick, unlike Minecraft's
     * update.
     */
    public void func_75118_a(PlayerEntity player) {}
}
