/*
 * Forge event handlers that each turn on a gameplay effect only when a flag is set in the entity's
 * skill data, fetched through EMTEDataID.SKILL. They cover mob drops, mob targeting, item pickup,
 * potion effects, per-tick effects, explosions, dimension travel, block-break experience, smelting
 * on pickup and player rendering. A static initializer fills two flower lists by reflection over
 * Blocks, and the per-tick gardener branch samples those lists. Paired handlers at HIGHEST and
 * LOWEST priority split the work on the same pickup and potion events. On the client, the
 * pre-render handler pushes a matrix and may change blend and color, and the post-render handler
 * restores them and pops that matrix.
 */
package melneno.event.player.skill;

import com.mojang.blaze3d.platform.GlStateManager;

import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataSkill;
import melneno.data.player.MTSkill;
import melneno.util.MTEntityUtil;
import melneno.util.MTMathUtil;
import melneno.util.MTUtil;
import melneno.util.noise.MTPerlinNoise1D;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DoublePlantBlock;
import net.minecraft.block.FlowerBlock;
import net.minecraft.block.OreBlock;
import net.minecraft.block.TallFlowerBlock;
import net.minecraft.block.WitherRoseBlock;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.network.play.server.SExplosionPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stats;
import net.minecraft.util.Direction;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.hooks.BasicEventHooks;

/**
 * Every handler is an instance method annotated with SubscribeEvent, so an instance of this class,
 * not the class itself, is what has to be registered on the event bus.
 */
public final class MTEventSkillUnique
{
    /**
     * Filled once in the static block with each Blocks constant that is a FlowerBlock but not a
     * WitherRoseBlock; the gardener effect picks from it at random.
     */
    private static final List<Block> FLOWERS = new ArrayList<>();
    /**
     * Filled in the same pass with each Blocks constant that is a TallFlowerBlock; the gardener
     * effect picks from it on the rare tall-flower roll.
     */
    private static final List<Block> TALLFLOWERS = new ArrayList<>();
    static {
        List<Field> fields_Blocks = Arrays.asList(Blocks.class.getDeclaredFields());
        for (Field field : fields_Blocks) {
            // Only fields whose declared type is Block or a subclass get past this filter, and
            // each is then read with a null receiver, as for a static field.
            if (!Block.class.isAssignableFrom(field.getType())) continue;
            try {
                Block block = (Block)field.get(null);
                if ((block instanceof FlowerBlock) && !(block instanceof WitherRoseBlock)) FLOWERS.add(block);
                if (block instanceof TallFlowerBlock) TALLFLOWERS.add(block);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                // A field that cannot be read is printed and skipped, so the lists hold only the
                // blocks that were read.
                e.printStackTrace();
            }
        }
    }


    /**
     * Cancels all drops of a non-player entity whose killer, taken from an EntityDamageSource, is
     * a player with the alchemist skill.
     */
    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event)
    {
        if (event.getEntityLiving() instanceof PlayerEntity) return;

        if (!(event.getSource() instanceof EntityDamageSource)) return;
        // Damage that is not credited to a player through func_76346_g leaves the drops untouched.
        if (!(((EntityDamageSource)event.getSource()).func_76346_g() instanceof PlayerEntity)) return;

        MTEDataSkill eData = EMTEDataID.SKILL.getData(((EntityDamageSource)event.getSource()).func_76346_g());
        if (eData == null) return;
        if (!eData.get(MTSkill.alchemist)) return;

        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event)
    {
        if (event.phase != TickEvent.Phase.START) return;
        if (event.side != LogicalSide.SERVER) return;

        // On the server's START phase, a further one-in-four roll means the decoy pass runs on
        // about a quarter of world ticks.
        if (event.world.func_201674_k().nextInt(4) != 0) return;

        List<PlayerEntity> players = new ArrayList<>();

        // Only mobs whose func_70638_az value is not null are gathered, so a mob for which it is
        // null is never redirected here.
        Predicate<MobEntity> filter = new Predicate<MobEntity>() {
            @Override
            public boolean test(MobEntity t) {
                return t.func_70638_az() != null;
            }
        };

        // Squared radius of 100, compared against squared distances so that no square root is
        // needed.
        double DSq = 10.0D * 10.0D;
        List<MobEntity> mobs = new ArrayList<>();
        for (PlayerEntity player : event.world.func_217369_A()) {
            if (!player.func_70089_S()) continue;

            MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
            // Only living players that have the decoy skill act as lures and are kept as candidate
            // targets.
            if (!eData.get(MTSkill.decoy)) continue;

            players.add(player);

            // The box is grown by 10 on every side, so its corners reach further than 10 blocks;
            // the squared-distance check below trims those extra mobs.
            AxisAlignedBB aabb = player.func_174813_aQ().func_186662_g(10.0D);
            for (MobEntity mob : player.field_70170_p.func_175647_a(MobEntity.class, aabb, filter)) {
                // Boxes of nearby decoy players can overlap, and the contains check keeps each mob
                // in the list once.
                if (!mobs.contains(mob)) mobs.add(mob);
            }
        }

        for (MobEntity mob : mobs) {
            // Each gathered mob gets its own one-in-four roll, so on average a given mob is
            // considered on one world tick in sixteen.
            if (mob.func_70681_au().nextInt(4) != 0) continue;

            PlayerEntity target = null;
            // Finds the nearest decoy player; on equal distances the earlier player in the list is
            // kept, because an equal value also leads to continue.
            double minDistSq = Float.MAX_VALUE;
            for (PlayerEntity player : players) {
                double distSq = mob.func_70068_e(player);
                if (minDistSq <= distSq) continue;
                target = player;
                minDistSq = distSq;
            }
            // Example: a mob 12 blocks from its nearest decoy has a squared distance of 144, above
            // 100, so it is skipped even though it lay inside the box.
            if ((target == null) || (minDistSq > DSq)) continue;
            if (mob.func_70638_az() == target) continue;

            if (!EntityPredicate.field_221016_a.func_221015_a(mob, target)) continue;

            // Animals are redirected only toward a decoy player that also has the hated skill.
            if ((mob instanceof AnimalEntity)) {
                MTEDataSkill eData = EMTEDataID.SKILL.getData(target);
                if (!eData.get(MTSkill.hated)) continue;
            }

            mob.func_70624_b(target);
        }
    }

    /**
     * For an indifferent player, a pickup goes through only when field_70122_E and func_70093_af
     * are both true; every other combination cancels it.
     */
    @SubscribeEvent(priority=EventPriority.HIGHEST)
    public void onEntityItemPickupHIGHEST(EntityItemPickupEvent event)
    {
        PlayerEntity player = event.getPlayer();
        MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
        if (eData == null) return;
        if (!eData.get(MTSkill.indifferent)) return;

        if (player.field_70122_E) {
            if (!player.func_70093_af()) event.setCanceled(true);
        }
        else {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority=EventPriority.HIGHEST)
    public void onPotionApplicableHIGHEST(PotionEvent.PotionApplicableEvent event)
    {
        // Runs only when the entity's world has field_72995_K false.
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;

        MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
        if (eData == null) return;
        if (!eData.get(MTSkill.link)) return;

        // The cast assumes that an entity with the link skill is a player.
        PlayerEntity player = (PlayerEntity)eData.entity;
        // A set var_link marks the forwarded copy, and returning here keeps it from moving on.
        if (eData.var_link) return;

        // Builds a ring of linked players whose func_96124_cp is the same reference, sorted by
        // func_110124_au so that every player sees the same order.
        List<ServerPlayerEntity> players = MTEntityUtil.getPlayerList().stream().filter((p) -> {
            return EMTEDataID.SKILL.getData(p).get(MTSkill.link);
        }).filter((p) -> {
            return player.func_96124_cp() == p.func_96124_cp();
        }).sorted((p1, p2) -> {
            return p1.func_110124_au().compareTo(p2.func_110124_au());
        }).collect(Collectors.toList());

        int count = players.size();
        // A player who is alone in the ring forwards nothing.
        if (count == 1) return;

        int index = players.indexOf(eData.entity);
        // Example: with A, B and C in sorted order, A's effect goes to B, and C at index 2 wraps
        // to (2 + 1) % 3 = 0, which is A. The original player still gets the effect too, since the
        // event is not cancelled.
        ServerPlayerEntity next = players.get((index + 1) % count);
        // The receiver's var_link is set while passing the effect on, so its own handler returns
        // early instead of passing it around the ring.
        MTEDataSkill eDataNext = EMTEDataID.SKILL.getData(next);
        eDataNext.var_link = true;
        next.func_195064_c(new EffectInstance(event.getPotionEffect()));
        eDataNext.var_link = false;
    }

    /**
     * Runs last among listeners, so a DENY set here for a static player stands over any result set
     * earlier.
     */
    @SubscribeEvent(priority=EventPriority.LOWEST)
    public void onPotionApplicableLOWEST(PotionEvent.PotionApplicableEvent event)
    {
        MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
        if (eData == null) return;
        if (!eData.get(MTSkill.static_)) return;

        if (eData.isStaticEffective(event.getPotionEffect().func_188419_a()))
        {
            event.setResult(Event.Result.DENY);
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        PlayerEntity player = event.player;
        MTEDataSkill eData = EMTEDataID.SKILL.getData(player);

        // var_casual holds the armor count whose movement modifier is applied now. On a change,
        // the modifier for the old count is removed and the one for the new count is added, so
        // modifier_casual needs an entry for every count that getCountArmor returns; a change from
        // 0 to 2 swaps entry 0 for entry 2.
        if ((event.phase == TickEvent.Phase.START) && (eData.get(MTSkill.casual)))
        {
            int nBefore = eData.var_casual.get();
            int nAfter = eData.getCountArmor();
            if (nBefore != nAfter)
            {
                MTEntityUtil.modifyAttribute(player, SharedMonsterAttributes.field_111263_d, MTSkill.modifier_casual[nBefore], false);
                MTEntityUtil.modifyAttribute(player, SharedMonsterAttributes.field_111263_d, MTSkill.modifier_casual[nAfter], true);
                eData.var_casual.set(nAfter);
            }
        }

        // Everything below runs only in the END phase.
        if (event.phase != TickEvent.Phase.END) return;

        // Gardener runs on the server when the tick counter's low two bits are zero, which is
        // every fourth tick.
        if ((!player.field_70170_p.field_72995_K) && ((player.field_70173_aa & 0x3) == 0) && (eData.get(MTSkill.gardener)))
        {
            Random rand = player.func_70681_au();
            World world = player.field_70170_p;
            BlockPos pos = player.func_180425_c();
            BlockState stateOld = world.func_180495_p(pos);
            // One roll in 24 picks a tall flower; every other roll picks a plain flower.
            Block blockNew = rand.nextInt(24) != 0
                ? FLOWERS.get(rand.nextInt(FLOWERS.size()))
                : TALLFLOWERS.get(rand.nextInt(TALLFLOWERS.size()));
            BlockState stateNew = blockNew.func_176223_P();
            BlockState stateGround = world.func_180495_p(pos.func_177977_b());
            Block blockGround = stateGround.func_177230_c();
            // The context acts as if the player clicked the top face at their own position; it is
            // used only to ask the current block whether it may be replaced.
            BlockItemUseContext context = new BlockItemUseContext(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vec3d(0.5D, 0.0D, 0.5D), Direction.UP, pos, false)));

            // A flower is placed only if the player is on the ground, world.func_201671_F(pos) is
            // false, the current block allows replacement, and the block below sustains the chosen
            // plant.
            if ((player.field_70122_E) && (!world.func_201671_F(pos)) && (stateOld.func_196953_a(context)) &&
                (blockGround.canSustainPlant(stateGround, world, pos.func_177977_b(), Direction.UP, (IPlantable)blockNew)))
            {
                // Double plants go through their own placement method; every other flower is set
                // directly with the same flag value 11.
                if ((blockNew instanceof DoublePlantBlock)) {
                    ((DoublePlantBlock)blockNew).func_196390_a(world, pos, 11);
                } else {
                    world.func_180501_a(pos, stateNew, 11);
                }
            }
        }

        // Every 16 ticks the player is given a 37-tick effect, so a fresh copy arrives while 21
        // ticks of the old one remain. It is at amplifier 0, ambient, and without particles.
        if ((!player.field_70170_p.field_72995_K) && ((player.field_70173_aa & 0xF) == 0) && (eData.get(MTSkill.charisma)))
        {
            player.func_195064_c(new EffectInstance(Effects.field_188423_x, 37, 0, true, false));
        }
    }

    /**
     * A separate type, so that onDetonate can tell these explosions from all others; it sets no
     * fire and uses Mode.BREAK.
     */
    private static final class MTExplosionSkillDetonation
        extends Explosion
    {
        public MTExplosionSkillDetonation(World worldIn, Entity entityIn, double x, double y, double z, float size)
        {
            super(worldIn, entityIn, x, y, z, size, false, Explosion.Mode.BREAK);
        }
    }

    @SubscribeEvent
    public void onLivingExperienceDrop(LivingExperienceDropEvent event)
    {
        MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntity());
        // An entity with the detonation skill explodes with strength 5 at its own position when it
        // drops experience on the server; the cast below assumes that entity is a player.
        if ((eData != null) && (eData.get(MTSkill.detonation)) && (!eData.entity.field_70170_p.field_72995_K))
        {
            PlayerEntity player = (PlayerEntity)eData.entity;
            ServerWorld world = (ServerWorld)player.field_70170_p;
            double x = player.field_70165_t;
            double y = player.field_70163_u;
            double z = player.field_70161_v;
            float strength = 5.0F;
            MTExplosionSkillDetonation explosion = new MTExplosionSkillDetonation(world, player, x, y, z, strength);
            ForgeEventFactory.onExplosionStart(world, explosion);
            explosion.func_77278_a();
            explosion.func_77279_a(false);
            explosion.func_180342_d();

            // The explosion is sent only to players within 64 blocks, since 64 squared is 4096.
            // The per-player value comes from the func_77277_b map.
            for (ServerPlayerEntity serverPlayer : world.func_217369_A()) {
                if (serverPlayer.func_70092_e(x, y, z) < 4096.0D) {
                    serverPlayer.field_71135_a.func_147359_a(new SExplosionPacket(x, y, z, strength, explosion.func_180343_e(), explosion.func_77277_b().get(serverPlayer)));
                }
            }
        }

        // A separate check on the player credited with the kill: alchemist or miner cancels the
        // experience drop, whether or not an explosion just happened.
        eData = EMTEDataID.SKILL.getData(event.getAttackingPlayer());
        if ((eData != null) && ((eData.get(MTSkill.alchemist)) || (eData.get(MTSkill.miner)))) {
            event.setCanceled(true);
        }
    }

    /**
     * For skill explosions only, item entities are taken out of the affected list, so the blast
     * does not act on dropped items.
     */
    @SubscribeEvent
    public void onDetonate(ExplosionEvent.Detonate event)
    {
        Explosion explosion = event.getExplosion();
        if (!(explosion instanceof MTExplosionSkillDetonation)) return;

        List<Entity> entityList = event.getAffectedEntities();
        entityList.removeIf((e) -> {
            return (e instanceof ItemEntity);
        });
    }

    /**
     * At HIGHEST priority, the mole player's position is rescaled before the dimension change
     * runs. Both checks read the dimension from before travel, so at most one of them applies.
     */
    @SubscribeEvent(priority=EventPriority.HIGHEST)
    public void onTravel(EntityTravelToDimensionEvent event)
    {
        MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntity());
        if ((eData == null) || (!eData.get(MTSkill.mole))) return;

        PlayerEntity player = (PlayerEntity)eData.entity;
        if ((player.field_71093_bK == DimensionType.field_223227_a_) && (event.getDimension() == DimensionType.field_223228_b_)) {
            // Example: x = 800, z = -400 become 200 and -100 when travelling from field_223227_a_
            // to field_223228_b_; the opposite direction multiplies by 4.
            player.func_70107_b(player.field_70165_t / 4.0D, player.field_70163_u, player.field_70161_v / 4.0D);
        }
        if ((player.field_71093_bK == DimensionType.field_223228_b_) && (event.getDimension() == DimensionType.field_223227_a_)) {
            player.func_70107_b(player.field_70165_t * 4.0D, player.field_70163_u, player.field_70161_v * 4.0D);
        }
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event)
    {
        MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getPlayer());
        if ((eData == null) || (!eData.get(MTSkill.miner))) return;

        Material material = event.getState().func_185904_a();
        List<Material> materials = Arrays.asList(new Material[] { Material.field_151577_b, Material.field_151578_c, Material.field_151576_e, Material.field_151595_p });
        if (materials.contains(material))
        {
            // Breaking one of the four listed materials yields at least 1 experience, and a
            // one-in-300 roll adds 200 to 299 more, for a total of 201 to 300. The drop is only
            // ever raised, never lowered.
            int exp = 1;
            Random rand = eData.entity.field_70170_p.field_73012_v;
            if (rand.nextInt(300) == 0) exp += 200 + rand.nextInt(100);

            if (event.getExpToDrop() < exp) event.setExpToDrop(exp);
        }
    }

    /**
     * At LOWEST priority, and since this listener does not ask for cancelled events, a pickup
     * already cancelled by the indifferent handler never reaches it.
     */
    @SubscribeEvent(priority=EventPriority.LOWEST)
    public void onEntityItemPickupLOWEST(EntityItemPickupEvent event)
    {
        PlayerEntity player = event.getPlayer();
        MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
        if (eData == null) return;
        if (!eData.get(MTSkill.smelter)) return;


        ItemEntity entity = event.getItem();
        ItemStack ingredient = entity.func_92059_d();
        Item item = ingredient.func_77973_b();
        int numAll = ingredient.func_190916_E();
        FurnaceRecipe recipe = null;
        // Takes the first furnace recipe with exactly one ingredient that accepts the picked-up
        // stack.
        for (FurnaceRecipe r : entity.field_70170_p.func_199532_z().func_215370_b(IRecipeType.field_222150_b, new Inventory(ingredient), player.field_70170_p))
        {
            NonNullList<Ingredient> ingredients = r.func_192400_c();
            if ((ingredients.size() == 1) && (ingredients.get(0).test(ingredient))) {
                recipe = r;
                break;
            }
        }

        if (recipe == null) return;

        ItemStack result = recipe.func_77571_b().func_77946_l();
        // Continues only if the output item's func_219971_r is true or the raw item is a BlockItem
        // of an OreBlock.
        if ((!result.func_77973_b().func_219971_r()) &&
            ((!(item instanceof BlockItem)) || (!(((BlockItem)item).func_179223_d() instanceof OreBlock)))) return;

        // Each smelted item costs twice the recipe's func_222138_b value.
        float expPerItem = recipe.func_222138_b() * 2.0F;
        int numSmelted;
        if (player.field_71075_bZ.field_75102_a)
        {
            numSmelted = numAll;
        }
        else
        {
            numSmelted = 0;
            float playerExp = player.field_71067_cb;
            // Smelts as many items as the player's field_71067_cb covers. Example: with a cost of
            // 1.4, 5.0 available and 10 items, the loop runs 3 times and stops with 0.8 left over.
            while ((numSmelted < numAll) && (playerExp >= expPerItem)) {
                numSmelted++;
                playerExp -= expPerItem;
            }

            // If none can be afforded, the pickup goes on unchanged.
            if (numSmelted == 0) return;

        }

        result.func_190920_e(numSmelted);

        // The pickup conditions are checked by hand, with age read through reflection. The count
        // left in result after the inventory call is treated as not picked up, and numAll of 0 or
        // less skips that call entirely.
        boolean picked = (!entity.func_174874_s()) && ((entity.func_200215_l() == null) || ((entity.lifespan - (Integer)MTUtil.getValue(ItemEntity.class, entity, "age", "field_70292_b")) <= 200) || (entity.func_200215_l().equals(player.func_110124_au()))) && (
                (numAll <= 0) || (player.field_71071_by.func_70441_a(result)));

        int numPicked = numSmelted - result.func_190916_E();
        // Only the raw items that were turned into smelted ones leave the ground stack; when
        // picked is false, numPicked is 0 and nothing changes.
        ingredient.func_190920_e(numAll - numPicked);
        if (picked)
        {
            ItemStack copy = recipe.func_77571_b().func_77946_l();
            copy.func_190920_e(numPicked);
            BasicEventHooks.firePlayerItemPickupEvent(player, entity, copy);

            // Once the ground stack is empty, its entity is removed and the event is cancelled so
            // that no second pickup happens.
            if (ingredient.func_190926_b())
            {
                player.func_71001_a(entity, numAll);
                entity.func_70106_y();
                event.setCanceled(true);
            }
            player.func_71064_a(Stats.field_199089_f.func_199076_b(copy.func_77973_b()), numPicked);
        }

        // The charge uses numPicked, so smelted items that did not fit into the inventory cost
        // nothing.
        if (!player.field_71075_bZ.field_75102_a) player.func_195068_e(-MTMathUtil.roundUp(expPerItem * numPicked));
    }

    /**
     * Fixed noise generators shared by all players; the per-player tick offset in the shake code
     * makes each player move differently.
     */
    private static final MTPerlinNoise1D noiseX = new MTPerlinNoise1D(2, 829, 1013);
    private static final MTPerlinNoise1D noiseZ = new MTPerlinNoise1D(2, 673, 983);

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void onPreRenderPlayer(RenderLivingEvent.Pre<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> event)
    {
        // Pushed before the null check, so the unconditional pop in the post handler always has a
        // matching push.
        GlStateManager.pushMatrix();
        MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntity());
        if (eData == null) return;
        PlayerEntity player = (PlayerEntity)eData.entity;

        if (eData.get(MTSkill.morphing))
        {
            // Translating to the player, scaling, and translating back makes the scale act around
            // the player's position, not the origin.
            GlStateManager.translated(event.getX(), event.getY(), event.getZ());

            float hunger = player.func_71024_bL().func_75116_a() + player.func_71024_bL().func_75115_e();

            float hungerRange = 12.0F;
            float growthFactor = 0.6F;
            float scale = 1.0F;
            // Only width and depth change. Hunger 34 gives 1 + 0.6 × 6 / 12 = 1.3; hunger 6 gives
            // 0.4 + 0.6 × 6 / 12 = 0.7; hunger 0 gives 0.4; anything from 12 to 28 keeps 1.
            if (28.0F < hunger) scale += growthFactor * (hunger - 28.0F) / hungerRange;
            else if (hunger < hungerRange) scale = (1.0F - growthFactor) + growthFactor * hunger / hungerRange;
            GlStateManager.scalef(scale, 1.0F, scale);

            // At exactly zero, the model is shifted sideways by two noise values sampled at the
            // tick count plus func_184121_ak plus func_145782_y, scaled by 8.
            if (hunger == 0.0F)
            {
                float tick = player.field_70173_aa + Minecraft.func_71410_x().func_184121_ak();
                tick += player.func_145782_y();
                float vx = (noiseX.perlinNoise(tick * 8.0F) - 0.5F) * 0.75F;
                float vz = (noiseZ.perlinNoise(tick * 8.0F) - 0.5F) * 0.75F;
                GlStateManager.translatef(vx, 0.0F, vz);
            }

            GlStateManager.translated(-event.getX(), -event.getY(), -event.getZ());
        }

        if (eData.get(MTSkill.spectral))
        {
            // Alpha follows the time of day modulo 24000: 0.3 before 12000, a ramp to 1.0 up to
            // 13000, 1.0 until 23000, then a ramp back toward 0.3; tick 12500 gives 0.3 + 0.7 ×
            // 0.5 = 0.65.
            float tick = (float)(player.field_70170_p.func_72820_D() % 24000L) + Minecraft.func_71410_x().func_184121_ak();
            float baseAlpha = 0.3F;
            float alpha;
            if (tick < 12000.0F) alpha = baseAlpha;
            else if (tick < 13000.0F) alpha = baseAlpha + 0.7F * (tick - 12000.0F) / 1000.0F;
            else if (tick < 23000.0F) alpha = 1.0F;
            else { alpha = 1.0F - 0.7F * (tick - 23000.0F) / 1000.0F;
            }
            GlStateManager.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            GlStateManager.enableBlend();
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, alpha);
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void onPostRenderPlayer(RenderLivingEvent.Post<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> event) {
        MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntity());
        if ((eData != null) && (eData.get(MTSkill.spectral)))
        {
            // The spectral blending and alpha are put back for what renders next.
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.disableBlend();
        }
        // Popped whether or not any skill applied, matching the push made at the start of the
        // pre-render handler.
        GlStateManager.popMatrix();
    }
}
