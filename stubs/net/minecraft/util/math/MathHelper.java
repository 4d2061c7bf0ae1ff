// Stand-in for Minecraft's MathHelper: the math helpers the mod calls.
package net.minecraft.util.math;

public class MathHelper {
    /**
     * Exact here, while Minecraft reads sine and cosine from a lookup table.
     */
    public static float func_76126_a(float f) { return (float) Math.sin(f); }
    public static float func_76134_b(float f) { return (float) Math.cos(f); }
    public static float func_76133_a(double d) { return (float) Math.sqrt(d); }
    public static int func_76128_c(double d) { return (int) Math.floor(d); }
    public static int func_76123_f(float f) { return (int) Math.ceil(f); }
    public static double func_219803_d(double pct, double start, double end) { return start + pct * (end - start); }
    public static float func_219799_g(float pct, float start, float end) { return start + pct * (end - start); }
}
