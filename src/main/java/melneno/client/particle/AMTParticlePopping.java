/*
 * Shared setup for three popping particles that differ only in texture. The constructor launches
 * each one along a random direction with gravity, a fixed random tilt and a larger size, and
 * detaches it from any entity so the default update moves it. Each lives 8 ticks on a single
 * 64-pixel frame drawn at full brightness.
 */
package melneno.client.particle;

import melneno.util.MTMathUtil;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

// Popping particles thrown upward in a random direction and pulled down by gravity.
public abstract class AMTParticlePopping extends AMTParticle
{
    public AMTParticlePopping(final World worldIn,
            final double xCoordIn, final double yCoordIn, final double zCoordIn,
            final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final Entity entity)
    {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);

        // The passed speeds are replaced: yaw is drawn from [0, 360) and pitch from (-90, -60]
        // degrees, and the vector is scaled by a factor in [1, 1.2).
        Vec3d vec = MTMathUtil.calcVectorFromYawPitch(360f * field_187136_p.nextFloat(), -60f-30f*field_187136_p.nextFloat());
        vec = vec.func_186678_a(1d + 0.2d*field_187136_p.nextDouble());
        this.field_187129_i = vec.field_72450_a;
        this.field_187130_j = vec.field_72448_b;
        this.field_187131_k = vec.field_72449_c;
        this.field_70545_g = 4.0f; // affected by gravity

        // Tilt in [-30, 30) degrees converted to radians; setting both angles equal keeps the
        // drawn tilt constant.
        this.field_190014_F = this.field_190015_G = (-30f + 60f * field_187136_p.nextFloat()) * 3.1415927f / 180f;

        // Replaces the base random size with one in [0.4, 0.5).
        this.particleScale = 0.4f + 0.1f * field_187136_p.nextFloat();
        // Cleared after the base constructor, so a given entity still offsets the start position
        // but the particle is not carried with it.
        this.entity = null;
    }

    /**
     * One 64x64 frame gives fcw 1 and frw 1, so the whole texture is shown and the lifetime is 8
     * ticks.
     */
    @Override
    protected int textureWidth() { return 64; }
    @Override
    protected int textureHeight() { return 64; }
    @Override
    protected int frameLength() { return 64; }
    @Override
    protected int totalFrameNum() { return 1; }
    @Override
    protected int ticksPerFrame() { return 8; }

    // No shade.
    @Override
    public int func_189214_a(final float partialTicks) { return 0xF000F0; }

    /**
     * The class names give the textures popping1, popping2 and popping3 under textures/particle.
     */
    public static final class MTParticlePopping1 extends AMTParticlePopping
    {
        public MTParticlePopping1(final World worldIn,
                final double xCoordIn, final double yCoordIn, final double zCoordIn,
                final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final Entity entity)
        {
            super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
        }
    }

    public static final class MTParticlePopping2 extends AMTParticlePopping
    {
        public MTParticlePopping2(final World worldIn,
                final double xCoordIn, final double yCoordIn, final double zCoordIn,
                final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final Entity entity)
        {
            super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
        }
    }

    public static final class MTParticlePopping3 extends AMTParticlePopping
    {
        public MTParticlePopping3(final World worldIn,
                final double xCoordIn, final double yCoordIn, final double zCoordIn,
                final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final Entity entity)
        {
            super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
        }
    }
}
