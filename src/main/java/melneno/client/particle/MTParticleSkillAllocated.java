/*
 * A single-frame particle drawn from skill_allocated.png at a fixed size and full brightness. It
 * lives 50 ticks and fades out over its last T ticks by lowering alpha just before each draw.
 */
package melneno.client.particle;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public final class MTParticleSkillAllocated extends AMTParticle
{
    private static final int T = 3; // fadeout_threshold (tick)

    public MTParticleSkillAllocated(final World worldIn,
            final double xCoordIn, final double yCoordIn, final double zCoordIn,
            final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final Entity entity)
    {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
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
    protected int ticksPerFrame() { return 50; }

    // No shade.
    @Override
    public int func_189214_a(final float partialTicks) { return 0xF000F0; }

    /**
     * Ignores the random particleScale, so every instance draws the same size.
     */
    @Override
    protected float getParticleScale(final float partialTicks) { return 0.9f; }

    @Override
    public void func_180434_a(final BufferBuilder buffer, final ActiveRenderInfo activeRenderInfo, final float partialTicks,
            final float rotationX, final float rotationZ, final float rotationYZ, final float rotationXY, final float rotationXZ)
    {
        final float ticks = this.field_70546_d + partialTicks;
        // The fade starts after age 47 of 50: alpha = 1 − (ticks − 47)/3, so 48.5 gives 0.5 and 50
        // gives 0, clamped at 0. The value is stored in the alpha field that the base render
        // reads.
        if(ticks > this.field_70547_e - T)
            this.field_82339_as = Math.max(0f, -(ticks-(this.field_70547_e-T))/T + 1f);
        super.func_180434_a(buffer, activeRenderInfo, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }
}
