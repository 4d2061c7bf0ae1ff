// Stand-in for Minecraft's Explosion: position, size, affected blocks and player knockback; posts Detonate, no blast.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ExplosionEvent;

public class Explosion {
    private final World world;
    private final Entity exploder;
    private final double x, y, z;
    private final float field_77280_f;
    private final List<BlockPos> blocks = new ArrayList<>();
    private final Map<PlayerEntity, Vec3d> playerKnockback = new HashMap<>();

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean causesFire, Mode mode) {
        this.world = world; this.exploder = exploder;
        this.x = x; this.y = y; this.z = z; this.field_77280_f = size;
    }

    public Vec3d getPosition() { return new Vec3d(x, y, z); }
    public Map<PlayerEntity, Vec3d> func_77277_b() { return playerKnockback; }
    public DamageSource func_199591_b() { return DamageSource.func_94539_a(this); }
    /**
     * Always 1 here, unlike Minecraft, which gives the share of unblocked rays from the source.
     */
    public static float func_222259_a(Vec3d source, Entity entity) { return 1.0F; }
    // The world's entities, other than the exploder, within twice the size of the centre go to Detonate.
    public void func_77278_a() {
        double r = field_77280_f * 2.0D;
        List<Entity> entities = world.func_175647_a(Entity.class, new AxisAlignedBB(x - r, y - r, z - r, x + r, y + r, z + r), null);
        entities.removeIf(e -> e == exploder || e.func_195048_a(getPosition()) > r * r);
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(world, this, entities));
    }
    /**
     * Empty here, while Minecraft breaks the blocks, plays the sound and sets fire in this step.
     */
    public void func_77279_a(boolean spawnParticles) {}
    public void func_180342_d() { blocks.clear(); }
    public List<BlockPos> func_180343_e() { return blocks; }

    public enum Mode { NONE, BREAK }
}
