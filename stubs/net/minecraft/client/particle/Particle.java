// Stand-in for Minecraft's Particle: the fields the mod uses and the default tick.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.world.World;

public abstract class Particle {
    public static double field_70556_an, field_70554_ao, field_70555_ap;
    protected final Random field_187136_p = new Random();
    protected double field_187123_c, field_187124_d, field_187125_e;
    protected double field_187126_f, field_187127_g, field_187128_h;
    protected double field_187129_i, field_187130_j, field_187131_k;
    protected int field_70546_d, field_70547_e;
    protected float field_70545_g;
    protected float field_190014_F, field_190015_G;
    protected float field_70552_h = 1.0F, field_70553_i = 1.0F, field_70551_j = 1.0F, field_82339_as = 1.0F;
    private boolean expired;

    /**
     * Motion is kept as passed; the game's constructor randomizes and rescales it.
     */
    protected Particle(World world, double x, double y, double z, double xs, double ys, double zs) {
        func_187109_b(x, y, z);
        field_187123_c = x; field_187124_d = y; field_187125_e = z;
        field_187129_i = xs; field_187130_j = ys; field_187131_k = zs;
    }

    /**
     * Applies no gravity or drag, and moves even on the tick it expires, unlike the game's tick.
     */
    public void func_189213_a() {
        field_187123_c = field_187126_f; field_187124_d = field_187127_g; field_187125_e = field_187128_h;
        if (field_70546_d++ >= field_70547_e) func_187112_i();
        func_187109_b(field_187126_f + field_187129_i, field_187127_g + field_187130_j, field_187128_h + field_187131_k);
    }

    public void func_187112_i() { expired = true; }
    public boolean func_187113_k() { return !expired; }
    public void func_187109_b(double x, double y, double z) { field_187126_f = x; field_187127_g = y; field_187128_h = z; }
    public int func_189214_a(float partialTicks) { return 0; }

    public void func_180434_a(BufferBuilder buffer, ActiveRenderInfo info, float partialTicks,
            float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {}

    public abstract IParticleRenderType func_217558_b();
}
