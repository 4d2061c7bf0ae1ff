// Stand-in for Minecraft's Entity: only what the mod calls, plus id, UUID, persistent data and the constructing event.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.fluid.Fluid;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.scoreboard.Team;
import net.minecraft.tags.Tag;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public class Entity {
    private static int nextId;

    public double field_70165_t, field_70163_u, field_70161_v;
    public float field_70177_z, field_70125_A;
    public boolean field_70122_E;
    public float field_70143_R;
    public float field_70140_Q, field_70141_P;
    public int field_70173_aa;
    public boolean field_70133_I;
    public World field_70170_p;
    public DimensionType field_71093_bK;
    public boolean field_70171_ac;
    public boolean inLava;
    protected float width = 0.6F, height = 1.8F;
    private int field_190534_ay;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private boolean removed, sprinting, sneaking;
    private int air = 300;
    private Vec3d motion = new Vec3d(0.0D, 0.0D, 0.0D);
    private CompoundNBT persistentData;

    public Entity(World world) {
        field_70170_p = world;
        field_71093_bK = world.func_201675_m().func_186058_p();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    public CompoundNBT getEntityData() {
        if (persistentData == null) persistentData = new CompoundNBT();
        return persistentData;
    }

    public int func_145782_y() { return id; }
    public void func_145769_d(int id) { this.id = id; }
    public UUID func_110124_au() { return uuid; }
    public boolean func_70089_S() { return !removed; }
    public void func_70106_y() { removed = true; }
    public boolean func_70028_i(Entity e) { return this == e; }

    public void func_70107_b(double x, double y, double z) { field_70165_t = x; field_70163_u = y; field_70161_v = z; }
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) { func_70107_b(x, y, z); field_70177_z = yaw; field_70125_A = pitch; }
    public Vec3d func_213322_ci() { return motion; }
    public void func_213317_d(Vec3d m) { motion = m; }
    public void func_213293_j(double x, double y, double z) { motion = new Vec3d(x, y, z); }
    public void func_70024_g(double x, double y, double z) { motion = motion.func_72441_c(x, y, z); }

    public AxisAlignedBB func_174813_aQ() {
        double w = width / 2.0D;
        return new AxisAlignedBB(field_70165_t - w, field_70163_u, field_70161_v - w, field_70165_t + w, field_70163_u + height, field_70161_v + w);
    }
    public float func_213302_cg() { return height; }
    public float func_70047_e() { return 0.85F * height; }
    public double func_70068_e(Entity e) { return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v); }
    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double func_195048_a(Vec3d v) { return func_70092_e(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u, field_70161_v); }
    /**
     * Ignores partialTicks here and uses the current position; Minecraft interpolates from the
     * previous tick's position.
     */
    public Vec3d func_174824_e(float partialTicks) { return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v); }
    public Vec3d func_70676_i(float partialTicks) {
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    /**
     * Traces no blocks here: it always returns a block result at the point distance along the look
     * vector.
     */
    public RayTraceResult func_213324_a(double distance, float partialTicks, boolean fluids) {
        Vec3d look = func_70676_i(partialTicks);
        Vec3d end = func_174824_e(partialTicks).func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        return BlockRayTraceResult.func_216352_a(end, Direction.UP, new BlockPos(end));
    }

    /**
     * Uses the Java class name here; Minecraft returns a custom name if one is set, or else the
     * entity type's name.
     */
    public ITextComponent func_200200_C_() { return new StringTextComponent(getClass().getSimpleName()); }
    public ITextComponent func_145748_c_() { return func_200200_C_(); }

    public boolean func_70051_ag() { return sprinting; }
    public void func_70031_b(boolean b) { sprinting = b; }
    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean b) { sneaking = b; }
    public boolean func_70090_H() { return field_70171_ac; }
    /**
     * Ignores the tag here and returns the in-water flag; Minecraft checks whether the eyes are
     * inside a fluid of that tag.
     */
    public boolean func_208600_a(Tag<Fluid> tag) { return field_70171_ac; }
    public boolean func_180799_ab() { return inLava; }
    public int func_70086_ai() { return air; }
    public void func_70050_g(int air) { this.air = air; }

    /**
     * Skips fire protection here; for living entities Minecraft first shortens the ticks by that
     * enchantment, so 5 seconds give 100 ticks here even with it.
     */
    public void func_70015_d(int seconds) { if (seconds * 20 > field_190534_ay) field_190534_ay = seconds * 20; }
    public boolean func_70027_ad() { return field_190534_ay > 0; }
    public void func_70066_B() { field_190534_ay = 0; }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }
    public boolean func_70075_an() { return true; }
    public boolean func_85031_j(Entity e) { return false; }
    public boolean func_184218_aH() { return false; }
    public boolean func_184191_r(Entity e) { return false; }
    public boolean func_180427_aV() { return false; }
    public boolean func_175149_v() { return false; }
    public boolean func_70067_L() { return false; }
    public void func_180430_e(float distance, float multiplier) {}
    public boolean func_184207_aI() { return false; }
    /**
     * A fresh empty list on each call, so adding to it changes nothing.
     */
    public List<Entity> func_184188_bt() { return new ArrayList<>(); }
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {}
    public Team func_96124_cp() { return null; }
}
