/*
 * Base for three smoke particles that differ only in texture. Each gets a fixed random tilt, a
 * size from 1 to 1.2, alpha 0.75 and full brightness, keeps any attached entity, and lives 4 ticks
 * on a single 96-pixel frame. Its size grows slightly over that life, and it is hidden near the
 * player in first-person view.
 */
package melneno.client.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public abstract class AMTParticleSmoke extends AMTParticle
{
    /**
     * With one frame this is also the whole lifetime: 4 ticks.
     */
    public static final int TICKS_PER_FRAME = 4;

    public AMTParticleSmoke(final World worldIn,
            final double xCoordIn, final double yCoordIn, final double zCoordIn,
            final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final Entity entity)
    {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);

        // Tilt in [0, 2π) radians; equal current and previous angles keep it fixed.
        this.field_190014_F = this.field_190015_G = 6.2831855f * field_187136_p.nextFloat();
        this.particleScale = 1f + 0.2f * field_187136_p.nextFloat();
        this.field_82339_as = 0.75f;
    }

    @Override
    protected int textureWidth() { return 96; }
    @Override
    protected int textureHeight() { return 96; }
    @Override
    protected int frameLength() { return 96;}
    @Override
    protected int totalFrameNum() { return 1; }
    @Override
    protected int ticksPerFrame() { return TICKS_PER_FRAME; }

    // No shade.
    @Override
    public int func_189214_a(final float partialTicks) { return 0xF000F0; }

    @Override
    protected float getParticleScale(final float partialTicks)
    {
        // x is the fraction of life left and y = 1 − x³ eases from 0 to 1, then is squeezed into
        // [0.975, 1]; at age 2 of 4 with partialTicks 0, x is 0.5, y is 0.875 and then 0.996875,
        // so the size ends just under particleScale.
        float x = (field_70546_d + partialTicks) / field_70547_e;
        x = 1f - x;
        float y = 1f - x * x * x;
        float c = 0.975f; // Lower ephemerality
        y = c + (1f - c) * y;
        return particleScale * y;
    }

    @Override
    public boolean shouldRender()
    {
        // The 3-block cutoff (squared 9) is checked before the base test and, unlike it, also
        // hides entity-attached smoke; distance is measured from the player entity.
        final Minecraft mc = Minecraft.func_71410_x();
        final PlayerEntity player = mc.field_71439_g;
        final double dx = player.field_70165_t - this.field_187126_f,
                dy = player.field_70163_u - this.field_187127_g,
                dz = player.field_70161_v - this.field_187128_h;

        // Hide smoke close to the camera in first-person view.
        if(mc.field_71474_y.field_74320_O == 0 && dx*dx+dy*dy+dz*dz < 3*3) return false;
        return super.shouldRender();
    }

    /**
     * The class names give the textures smoke1, smoke2 and smoke3.
     */
    public static final class MTParticleSmoke1 extends AMTParticleSmoke
    {

        public MTParticleSmoke1(final World worldIn,
                final double xCoordIn, final double yCoordIn, final double zCoordIn,
                final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final Entity entity)
        {
            super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
        }
    }

    public static final class MTParticleSmoke2 extends AMTParticleSmoke
    {
        public MTParticleSmoke2(final World worldIn,
                final double xCoordIn, final double yCoordIn, final double zCoordIn,
                final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final Entity entity)
        {
            super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
        }
    }

    public static final class MTParticleSmoke3 extends AMTParticleSmoke
    {
        public MTParticleSmoke3(final World worldIn,
                final double xCoordIn, final double yCoordIn, final double zCoordIn,
                final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final Entity entity)
        {
            super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
        }
    }
}
