// Stand-in for Minecraft's World: keeps entities (posting EntityJoinWorldEvent on add) and block states.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World {
    public boolean field_72995_K;
    public Random field_73012_v = new Random();
    public long dayTime;
    public Difficulty difficulty = Difficulty.NORMAL;
    public final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    private final Dimension dimension;
    private final GameRules gameRules = new GameRules();
    private final RecipeManager recipeManager = new RecipeManager();

    protected World(DimensionType type, boolean isRemote) {
        this.dimension = new Dimension(type);
        this.field_72995_K = isRemote;
    }

    public Dimension func_201675_m() { return dimension; }
    public Random func_201674_k() { return field_73012_v; }
    public long func_72820_D() { return dayTime; }
    public Difficulty func_175659_aa() { return difficulty; }
    public GameRules func_82736_K() { return gameRules; }
    public RecipeManager func_199532_z() { return recipeManager; }

    // Kept before the event is posted, so handlers (and synchronous messages) can find it; a cancel takes it out.
    public boolean func_217376_c(Entity entity) {
        if (!entities.contains(entity)) entities.add(entity);
        if (!MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return true;
        entities.remove(entity);
        return false;
    }

    public Entity func_73045_a(int id) {
        for (Entity e : entities) if (e.func_145782_y() == id) return e;
        return null;
    }

    protected <T> List<T> entitiesOf(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e)) list.add(type.cast(e));
        return list;
    }

    public List<? extends PlayerEntity> func_217369_A() { return entitiesOf(PlayerEntity.class); }

    /**
     * Passes no filter, so spectators are included, unlike Minecraft, which leaves them out here.
     */
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) { return func_175647_a(type, box, null); }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (T e : entitiesOf(type)) if (e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.test(e))) list.add(e);
        return list;
    }

    public PlayerEntity func_217372_a(EntityPredicate predicate, LivingEntity entity, double x, double y, double z) {
        PlayerEntity closest = null;
        double best = Double.MAX_VALUE;
        for (PlayerEntity p : func_217369_A()) {
            double d = p.func_70092_e(x, y, z);
            if (d < best && predicate.func_221015_a(entity, p)) { best = d; closest = p; }
        }
        return closest;
    }

    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blockStates.get(pos);
        // A position never set reads as air here, while Minecraft reads the loaded chunk.
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }
    /**
     * Ignores the flags and always succeeds here, unlike Minecraft, which uses them to update
     * neighbours and clients and can refuse positions outside the build height.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) { blockStates.put(pos, state); return true; }
    public boolean func_201671_F(BlockPos pos) { return false; }

    /**
     * No sound is played or sent here, unlike Minecraft.
     */
    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {}
    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}
}
