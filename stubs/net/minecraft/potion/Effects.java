// Stand-in for Minecraft's Effects: the effects the mod names.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_76430_j = new Effect();
    public static final Effect field_76426_n = new Effect();
    public static final Effect field_76440_q = new Effect();
    public static final Effect field_76438_s = new Effect();
    public static final Effect field_76436_u = new Effect();
    public static final Effect field_188423_x = new Effect();
}
