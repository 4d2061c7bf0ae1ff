/*
 * Base for the mod's animated particles. A subclass supplies its texture size, frame size, frame
 * count and ticks per frame, and the constructor turns these into a lifetime and a grid of UV
 * cells on a texture whose path comes from the class name. Each tick, baseTick picks the frame for
 * the current age, then either follows the attached entity or runs the default particle update.
 * shouldRender decides visibility by distance to the client player, and the render method draws
 * the chosen cell as a camera-facing quad, optionally turned about the view direction.
 */
package melneno.client.particle;

import com.google.common.base.CaseFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class AMTParticle extends Particle
{
    public final ResourceLocation resourceLocation;
    /**
     * Runs after the base constructor has set up the random source and gives a size in [0.1, 0.2);
     * getParticleScale returns it unless overridden.
     */
    protected float particleScale = 0.1f * (this.field_187136_p.nextFloat() + 1.0f);

    private int frameIndex = 0;
    private final int ticksPerFrame, totalFrameNum;
    private final int fl, fcw, fch, etw, eth; // frame length/count width/count height, effective texture width/height
    private final float frw, frh; // frame width/height (to map to textures)

    public Entity entity; // If the particle is attached to an entity and track it, this is not null.
    private double prevEntityPosX, prevEntityPosY, prevEntityPosZ; // previous position of the attached entity



    public AMTParticle(World worldIn,
            double xCoordIn, double yCoordIn, double zCoordIn,
            double xSpeedIn, double ySpeedIn, double zSpeedIn, Entity entity)
    {
        // With an entity, the given coordinates are an offset from its current position rather
        // than world coordinates.
        super(worldIn, entity == null ? xCoordIn : entity.field_70165_t+xCoordIn,
                entity == null ? yCoordIn : entity.field_70163_u+yCoordIn,
                entity == null ? zCoordIn : entity.field_70161_v+zCoordIn,
                xSpeedIn, ySpeedIn, zSpeedIn);
        // The given speeds are written straight into the motion fields, so the particle starts
        // with exactly these values.
        this.field_187129_i = xSpeedIn;
        this.field_187130_j = ySpeedIn;
        this.field_187131_k = zSpeedIn;

        this.entity = entity;
        if(entity != null) {
            prevEntityPosX = entity.field_70165_t;
            prevEntityPosY = entity.field_70163_u;
            prevEntityPosZ = entity.field_70161_v;
        }

        // The texture name is the part of the class name after the first "MTParticle", in lower
        // underscore case: MTParticleSkillAllocated gives
        // melneno:textures/particle/skill_allocated.png. A class name without "MTParticle",
        // including an anonymous class, leaves no second element and throws
        // ArrayIndexOutOfBoundsException.
        String name = CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE,
                this.getClass().getSimpleName().split("MTParticle", 2)[1]);
        this.resourceLocation = new ResourceLocation("melneno",
                String.format("textures/particle/%s.png", name));

        // Initialize parameters for the texture map.
        fl = this.frameLength();
        // Integer division counts only whole frames per row and column, and UVs are scaled to the
        // area those frames cover, so frw is 1/fcw; a 256x128 map with 64-pixel frames gives fcw
        // 4, fch 2, frw 0.25 and frh 0.5.
        fcw = this.textureWidth() / fl;
        fch = this.textureHeight() / fl;
        etw = fcw * fl;
        eth = fch * fl;
        frw = (float)fl / (float)etw;
        frh = (float)fl / (float)eth;
        // These abstract methods run inside this constructor, before any subclass initialiser or
        // constructor body, so they must return constants rather than read subclass fields.
        this.totalFrameNum = this.totalFrameNum();
        this.ticksPerFrame = this.ticksPerFrame();
        // Lifetime is one pass through all frames, e.g. 8 ticks per frame times 1 frame gives 8
        // ticks.
        this.field_70547_e = this.ticksPerFrame * this.totalFrameNum;
    }

    @Override
    public final IParticleRenderType func_217558_b()
    {
        return null;
    }

     // Follow the attached entity and update the particle position.
    private final void followEntity()
    {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        // Age is compared before it is incremented; at the lifetime or once the entity is no
        // longer alive the particle is marked expired, but the move below still happens this tick.
        if (this.field_70546_d++ >= this.field_70547_e || !this.entity.func_70089_S()) {
            this.func_187112_i();
        }

        // Shifting by the entity's movement since last tick keeps the particle's offset from it;
        // the particle's own motion and gravity are not applied on this path.
        double dx = entity.field_70165_t - prevEntityPosX;
        double dy = entity.field_70163_u - prevEntityPosY;
        double dz = entity.field_70161_v - prevEntityPosZ;
        this.func_187109_b(this.field_187126_f + dx, this.field_187127_g + dy, this.field_187128_h + dz);
        prevEntityPosX = entity.field_70165_t;
        prevEntityPosY = entity.field_70163_u;
        prevEntityPosZ = entity.field_70161_v;
    }

    public final void baseTick()
    {
        // The frame changes only on ages that are multiples of ticksPerFrame: with 4 ticks per
        // frame and 3 frames, ages 0, 4, 8 and 12 give frames 0, 1, 2 and 0. A zero ticksPerFrame
        // or totalFrameNum throws ArithmeticException.
        if(this.field_70546_d % this.ticksPerFrame == 0) {
            this.frameIndex = (this.field_70546_d / this.ticksPerFrame) % this.totalFrameNum;
        }
        if(this.entity != null) this.followEntity();
        else this.func_189213_a(); // Default update.
    }

    // This shall be overriden in the user classes.
    protected abstract int textureWidth();
    protected abstract int textureHeight();
    protected abstract int frameLength();
    protected abstract int totalFrameNum();
    protected abstract int ticksPerFrame();

    // partialTicks: 0.0f-1.0f
    protected float getParticleScale(float partialTicks) { return this.particleScale; }

    // Do not render particles beyond this range.
    protected double getRenderDistanceSq() { return 32.0 * 32.0; }

    /**
     * Entity-attached particles are always drawn, others only within getRenderDistanceSq of the
     * client player, so an override must return a squared value (32 blocks gives 1024).
     */
    public boolean shouldRender()
    {
        if(this.entity != null) return true; // For particles attached to an entity.
        final ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        final double dx = player.field_70165_t - this.field_187126_f,
                dy = player.field_70163_u - this.field_187127_g,
                dz = player.field_70161_v - this.field_187128_h;
        final double distSq = dx*dx + dy*dy + dz*dz;
        return distSq <= this.getRenderDistanceSq();
    }

    // Renders the current frame of the texture map as a rotated quad.
    @Override
    public void func_180434_a(final BufferBuilder buffer, final ActiveRenderInfo activeRenderInfo, final float partialTicks,
            final float rotationX, final float rotationZ, final float rotationYZ, final float rotationXY, final float rotationXZ)
    {
        // Turns the frame index into a column and row; with fcw 4, frame 6 gives column 2, row 1.
        int uIndex = this.frameIndex, vIndex = 0;
        while((uIndex+1) * this.fl > this.etw) {
            uIndex = uIndex - this.fcw; // equivalent to modulo operation
            vIndex = vIndex + 1;
        }

        final float minU = uIndex * this.frw;
        final float maxU = minU + this.frw;
        final float minV = vIndex * this.frh;
        final float maxV = minV + this.frh;

        final float scale = this.getParticleScale(partialTicks);

        final float x = (float) (MathHelper.func_219803_d(partialTicks, this.field_187123_c, this.field_187126_f) - field_70556_an);
        final float y = (float) (MathHelper.func_219803_d(partialTicks, this.field_187124_d, this.field_187127_g) - field_70554_ao);
        final float z = (float) (MathHelper.func_219803_d(partialTicks, this.field_187125_e, this.field_187128_h) - field_70555_ap);

        final int brightness = this.func_189214_a(partialTicks);
        // The packed light is split into its upper and lower 16 bits for the lightmap; 0xF000F0
        // gives 240 for both.
        final int i = brightness >> 16 & 65535;
        final int j = brightness & 65535;

        final Vec3d[] pos = new Vec3d[]{ // Corner offsets from the center (x, y, z)
                new Vec3d(-rotationX * scale - rotationXY * scale, -rotationZ * scale, -rotationYZ * scale - rotationXZ * scale),
                new Vec3d(-rotationX * scale + rotationXY * scale, rotationZ * scale, -rotationYZ * scale + rotationXZ * scale),
                new Vec3d(rotationX * scale + rotationXY * scale, rotationZ * scale, rotationYZ * scale + rotationXZ * scale),
                new Vec3d(rotationX * scale - rotationXY * scale, -rotationZ * scale, rotationYZ * scale - rotationXZ * scale),
        };

        // Rotation runs only when the current angle is non-zero; the angle is interpolated from
        // the previous one and each corner is turned about the view vector with a quaternion built
        // from half the angle.
        if (this.field_190014_F != 0.0F) {
            final float angle = MathHelper.func_219799_g(partialTicks, this.field_190015_G, this.field_190014_F);
            final float cos = MathHelper.func_76134_b(angle * 0.5F);
            final float sinx = (float)(MathHelper.func_76126_a(angle * 0.5F) * activeRenderInfo.func_216787_l().field_72450_a);
            final float siny = (float)(MathHelper.func_76126_a(angle * 0.5F) * activeRenderInfo.func_216787_l().field_72448_b);
            final float sinz = (float)(MathHelper.func_76126_a(angle * 0.5F) * activeRenderInfo.func_216787_l().field_72449_c);
            final Vec3d rot = new Vec3d(sinx, siny, sinz);

            for(int k = 0; k < 4; ++k) {
                pos[k] = rot.func_186678_a(2.0D * pos[k].func_72430_b(rot))
                        .func_178787_e(pos[k].func_186678_a(cos * cos - rot.func_72430_b(rot)))
                        .func_178787_e(rot.func_72431_c(pos[k]).func_186678_a(2.0F * cos));
            }
        }

        // Corners 0 to 3 take texture corners (maxU,maxV), (maxU,minV), (minU,minV), (minU,maxV);
        // each vertex sets position, texture, colour and lightmap in that order, which must match
        // the format the buffer was begun with.
        buffer.func_181662_b(x + pos[0].field_72450_a, y + pos[0].field_72448_b, z + pos[0].field_72449_c).func_187315_a(maxU, maxV)
                .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(i, j).func_181675_d();
        buffer.func_181662_b(x + pos[1].field_72450_a, y + pos[1].field_72448_b, z + pos[1].field_72449_c).func_187315_a(maxU, minV)
                .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(i, j).func_181675_d();
        buffer.func_181662_b(x + pos[2].field_72450_a, y + pos[2].field_72448_b, z + pos[2].field_72449_c).func_187315_a(minU, minV)
                .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(i, j).func_181675_d();
        buffer.func_181662_b(x + pos[3].field_72450_a, y + pos[3].field_72448_b, z + pos[3].field_72449_c).func_187315_a(minU, maxV)
                .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(i, j).func_181675_d();
    }
}
