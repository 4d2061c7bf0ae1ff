/*
 * Applies player skill effects by listening to Forge events. Each handler reads the skill data of
 * the relevant entity through EMTEDataID.SKILL.getData and changes the event only when the
 * matching MTSkill flag is set. The effects scale break speed, healing and orb value, shorten
 * eating and drinking, replace the mending pickup, slow air loss underwater, grow nearby plants,
 * stop farmland trampling, add a second baby when animals breed and pull loose items to the
 * nearest gathering player. On the client, the food bar is replaced with a drawing taken from
 * MTFoodStats. The class keeps no state of its own; per-player values live in
 * MTEDataSkill.var_aquatic and MTFoodStats.displayTicks.
 */
package melneno.event.player.skill;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.platform.GlStateManager;

import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataSkill;
import melneno.data.player.MTFoodStats;
import melneno.data.player.MTSkill;
import melneno.util.MTMathUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.GrassBlock;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SaplingBlock;
import net.minecraft.block.TallFlowerBlock;
import net.minecraft.block.TallGrassBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectUtils;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ForgeIngameGui;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerPickupXpEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

/**
 * Has no fields, so the handlers share nothing except the skill data and food stats objects they
 * reach through the player.
 */
public final class MTEventSkillPositive {

    // ================================================================================
    // skill
    // ================================================================================
    @SubscribeEvent
    public void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        PlayerEntity player = event.getPlayer();
        MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
        // An entity with no skill data leaves the event's speed unchanged.
        if (eData == null) return;
        float speed = event.getNewSpeed();
        // The 3.0 multiplier applies only when the inventory's value for the broken block state is
        // above 1.0F, not to every dig.
        if (eData.get(MTSkill.efficiency) && player.field_71071_by.func_184438_a(event.getState()) > 1.0F) {
            speed *= 3.0F;
        }
        // The multipliers stack: with both skills a speed of 2.0 becomes 2.0 * 3.0 * 2.5 = 15.0.
        if (eData.get(MTSkill.aquatic) && player.func_208600_a(FluidTags.field_206959_a)) {
            speed *= 2.5F;
        }
        event.setNewSpeed(speed);
    }

    @SubscribeEvent
    public void onLivingHeal(LivingHealEvent event) {
        MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
        // The heal amount is scaled for any living entity with the healing flag, not just players,
        // so a heal of 4.0 becomes 6.0.
        if (eData != null && eData.get(MTSkill.healing)) {
            event.setAmount(event.getAmount() * 1.5F);
        }
    }

    // experience
    private static ItemStack getStackForMending(PlayerEntity player) {
        // Builds the candidates for skill-driven repair: slots that are non-empty, pass
        // func_77984_f and lack the enchantment the mending handler checks, so vanilla-enchanted
        // items are never picked here.
        List<ItemStack> list = Lists.newArrayList();
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            ItemStack stack = player.func_184582_a(slot);
            if (!stack.func_190926_b() && stack.func_77984_f() && EnchantmentHelper
                    .func_77506_a(Enchantments.field_185296_A, stack) <= 0) {
                list.add(stack);
            }
        }
        // Picks one candidate at random with the player's RNG; with three candidates, nextInt(3)
        // chooses among them equally, and with none the empty stack is returned.
        return list.isEmpty() ? ItemStack.field_190927_a
                : list.get(player.func_70681_au().nextInt(list.size()));
    }

    @SubscribeEvent
    public void onPlayerPickupXp(PlayerPickupXpEvent event) {
        PlayerEntity player = event.getPlayer();
        MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
        if (eData == null) return;
        ExperienceOrbEntity orb = event.getOrb();
        // This runs before the mending branch, so a doubled value, for example 7 becoming 14, also
        // feeds the repair and any vanilla pickup.
        if (eData.get(MTSkill.experience)) {
            orb.field_70530_e = (int) (orb.func_70526_d() * 2.0F);
        }
        if (eData.get(MTSkill.mending)) {
            // 修繕付きの損傷アイテムがあればバニラの処理に任せる
            Map.Entry<EquipmentSlotType, ItemStack> entry = EnchantmentHelper.
                    func_222189_b(Enchantments.field_185296_A, player);
            if (entry != null) {
                ItemStack stack = entry.getValue();
                if (!stack.func_190926_b() && stack.func_77951_h()) {
                    // Returning before the cancel leaves the event live, so vanilla pickup repairs
                    // that enchanted item instead.
                    return;
                }
            }
            // Cancelling stops the vanilla pickup, so the steps below must do the whole job
            // themselves, ending with the orb's removal.
            event.setCanceled(true);
            // 以下バニラソースのエンチャント処理を浅く
            player.field_71090_bL = 2;
            player.func_71001_a(orb, 1);
            ItemStack stack = getStackForMending(player);
            if (!stack.func_190926_b()) {
                float ratio = stack.func_77973_b().getXpRepairRatio(stack);
                // Repair is capped by the current damage from func_77952_i, so damage minus i can
                // never go below zero.
                int i = Math.min(MTMathUtil.roundAverage(orb.field_70530_e * ratio), stack.func_77952_i());
                // 剰余経験値をそのままエンチャント処理に使わない
                orb.field_70530_e -= MTMathUtil.roundAverage(i / ratio);
                stack.func_196085_b(stack.func_77952_i() - i);
            }
            // Whatever is left after repair goes to the player through func_195068_e; a value of
            // zero or less grants nothing.
            if (orb.field_70530_e > 0) {
                player.func_195068_e(orb.field_70530_e);
            }
            orb.func_70106_y();
        }
    }

    // fastEating
    @SubscribeEvent
    public void onItemUseTick(LivingEntityUseItemEvent.Tick event) {
        UseAction action = event.getItem().func_77975_n();
        // Actions other than eating and drinking, such as drawing a bow, keep their normal
        // duration.
        if (action != UseAction.EAT && action != UseAction.DRINK) return;
        MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
        if (eData != null && eData.get(MTSkill.fastEating)) {
            // Subtracting 2 on every use tick comes on top of the usual countdown, so the
            // remaining time falls several units per tick while the skill is active.
            event.setDuration(event.getDuration() - 2);
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        PlayerEntity player = event.player;
        // Skill data is read once and shared by the START and END branches below.
        MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
        // START
        if (event.phase == TickEvent.Phase.START) {
            // aquatic
            if (eData.get(MTSkill.aquatic)
                    && player.func_208600_a(FluidTags.field_206959_a)
                    && player.field_70170_p.func_180495_p(new BlockPos(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v)).func_177230_c()
                    != Blocks.field_203203_C
                    && !player.func_70648_aU()
                    && !EffectUtils.func_205133_c(player)
                    && !player.field_71075_bZ.field_75102_a) {
                // 0~300（減少～回復）
                int air = player.func_70086_ai();
                // 回復量に変化ないなら良い
                if (air != eData.var_aquatic.get()) {
                    // 減少する場面はそのまま（空気再発生防ぐ）
                    if (air < 300) {
                        // 3のモジュロ演算は減少速度
                        if (player.field_70173_aa % 3 != 0) {
                            // 減少を止める
                            player.func_70050_g(air + 1);
                        }
                    }
                    // 反映
                    eData.var_aquatic.set(player.func_70086_ai());
                }
            }
            // foodStats
            if (player.field_70170_p.field_72995_K && player.func_71024_bL() instanceof MTFoodStats && eData.get(MTSkill.foodStats)) {
                // Counted only on the client side and only when the food stats are the MTFoodStats
                // subclass; the server never advances this counter here.
                MTFoodStats stats = (MTFoodStats) player.func_71024_bL();
                ++stats.displayTicks;
            }
        }
        // END
        if (event.phase == TickEvent.Phase.END && event.side == LogicalSide.SERVER) {
            // farming
            if (eData.get(MTSkill.farming) && player.func_70681_au().nextInt(4) == 0) {
                // Runs on about one END tick in four on the server, because nextInt(4) == 0 passes
                // for one value in four.
                World world = player.field_70170_p;
                // Offsets pick one cell in a 5 x 3 x 5 box around the player: dx and dz run from
                // -2 to 2 and dy from -1 to 1, giving 75 cells.
                int dx = player.func_70681_au().nextInt(5) - 2;
                int dy = player.func_70681_au().nextInt(3) - 1;
                int dz = player.func_70681_au().nextInt(5) - 2;
                BlockPos pos = player.func_180425_c().func_177982_a(dx, dy, dz);
                BlockState state = world.func_180495_p(pos);
                Block block = state.func_177230_c();
                // Growth is tried only while field_70122_E holds for the player.
                if (player.field_70122_E) {
                    if (block instanceof IGrowable && ((IGrowable) block).func_176473_a(world, pos, state, false)) {
                        // 成長させないブロック
                        Class<?>[] excluded = {GrassBlock.class, SaplingBlock.class, TallFlowerBlock.class, TallGrassBlock.class};
                        // contains compares exact classes, so a subclass of one of the listed
                        // blocks is not excluded and will still grow.
                        if (!Arrays.asList(excluded).contains(block.getClass())) {
                            ((IGrowable) block).func_176474_b(world, world.field_73012_v, pos, state);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onFarmlandTrample(BlockEvent.FarmlandTrampleEvent event) {
        MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntity());
        // Cancelling stops the trample for any entity carrying the farming flag.
        if (eData != null && eData.get(MTSkill.farming)) {
            event.setCanceled(true);
        }
    }

    /**
     * Runs at LOWEST priority, after other handlers, and adds a second child without cancelling
     * the event's own child.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onBabyEntitySpawn(BabyEntitySpawnEvent event) {
        if (!(event.getParentA() instanceof AnimalEntity) || !(event.getParentB() instanceof AnimalEntity))
            return;
        AnimalEntity animal = (AnimalEntity) event.getParentA();
        AnimalEntity parentB = (AnimalEntity) event.getParentB();
        // 繁殖スキル保有のフラグ
        MTEDataSkill eDataA = EMTEDataID.SKILL.getData(animal.func_191993_do());
        MTEDataSkill eDataB = EMTEDataID.SKILL.getData(parentB.func_191993_do());
        boolean breedingA = eDataA != null && eDataA.get(MTSkill.breeding);
        boolean breedingBoth = breedingA && eDataB != null && eDataB.get(MTSkill.breeding);
        // Both parents need a player from func_191993_do who has the breeding skill; if either
        // player is missing or lacks it, nothing extra happens.
        if (!breedingA || !breedingBoth) return;
        // バニラソース流用
        AgeableEntity child2 = animal.func_90011_a(parentB);
        if (child2 != null) {
            World world = animal.field_70170_p;
            // Stats and the trigger go to parent A's player, or to parent B's when A has none.
            ServerPlayerEntity serverPlayer = animal.func_191993_do();
            if (serverPlayer == null && parentB.func_191993_do() != null) {
                serverPlayer = parentB.func_191993_do();
            }
            if (serverPlayer != null) {
                serverPlayer.func_195066_a(Stats.field_151186_x);
                CriteriaTriggers.field_192134_n.func_192168_a(serverPlayer, animal, parentB, child2);
            }
            child2.func_70873_a(-24000);
            // The extra child spawns at parent A, facing opposite to the event's child.
            child2.func_70012_b(animal.field_70165_t, animal.field_70163_u, animal.field_70161_v, event.getChild().field_70177_z + 180F, 0.0F);
            world.func_217376_c(child2);
            // Experience of 1 to 7 from nextInt(7) + 1 drops only when the game rule allows it.
            if (world.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
                world.func_217376_c(new ExperienceOrbEntity(
                        world,
                        animal.field_70165_t,
                        animal.field_70163_u,
                        animal.field_70161_v,
                        animal.func_70681_au().nextInt(7) + 1));
            }
        }
    }

    // ================================================================================
    // gathering
    // ================================================================================
    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // Does the work once per world tick, in the START phase.
        if (event.phase != TickEvent.Phase.START) return;
        // リーチ
        final double R = 8.0D;
        List<PlayerEntity> players = new ArrayList<>();
        List<ItemEntity> items = new ArrayList<>();
        // EntityPlayerリストを取得しつつ、アイテムリストを取得
        for (PlayerEntity player : event.world.func_217369_A()) {
            // Players without the gathering flag neither collect items nor compete for them below.
            if (!EMTEDataID.SKILL.getData(player).get(MTSkill.gathering)) continue;
            players.add(player);
            AxisAlignedBB area = new AxisAlignedBB(
                    player.field_70165_t - R,
                    player.field_70163_u - R,
                    player.field_70161_v - R,
                    player.field_70165_t + R,
                    player.field_70163_u + R,
                    player.field_70161_v + R);
            for (ItemEntity item : event.world.<ItemEntity>func_217357_a(ItemEntity.class, area)) {
                // The box is a cube of side 16, and the distance-squared test against 64 trims its
                // corners to a sphere; contains stops an item near two players from being listed
                // twice.
                if (!items.contains(item) && item.func_70089_S() && player.func_70068_e(item) <= R * R) {
                    items.add(item);
                }
            }
        }
        // アイテムが最も近いマルチPLへ
        for (ItemEntity item : items) {
            PlayerEntity player = null;
            double distSq = Double.MAX_VALUE;
            for (PlayerEntity p : players) {
                double dSq = p.func_70068_e(item);
                if (distSq > dSq) {
                    distSq = dSq;
                    player = p;
                }
            }
            if (player != null) {
                item.func_70100_b_(player);
            }
        }
    }

    // ================================================================================
    // HUD
    // ================================================================================
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onPreRenderGameOverlay(RenderGameOverlayEvent.Pre event) {
        // Every other overlay element is left to vanilla drawing.
        if (event.getType() != RenderGameOverlayEvent.ElementType.FOOD)
            return;
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = (PlayerEntity) mc.func_175606_aa();
        if (!(player.func_71024_bL() instanceof MTFoodStats))
            return;
        MTFoodStats stats = ((MTFoodStats) mc.field_71439_g.func_71024_bL());
        ForgeIngameGui gui = (ForgeIngameGui) mc.field_71456_v;
        int width = mc.field_195558_d.func_198107_o();
        int height = mc.field_195558_d.func_198087_p();
        int ticks = gui.func_73834_c();
        // right is 91 pixels right of the screen centre, and icons step 8 pixels leftward from
        // right - 9.
        int right = width / 2 + 91;
        int top = height - ForgeIngameGui.right_height;
        // Raising right_height by 10 makes later right-side elements draw one row above this bar.
        ForgeIngameGui.right_height += 10;
        boolean foodStats = EMTEDataID.SKILL.getData(player).get(MTSkill.foodStats);
        int foodLevel = stats.func_75116_a();
        float foodSaturationLevel = stats.func_75115_e();
        GlStateManager.enableBlend();
        // スタミナアイコン
        for (int i = 0; i < 10; ++i) {
            int idx = (i * 2) + 1;
            int x = right - (i * 8) - 9;
            int y = top;
            int icon = 16;
            byte background = 0;
            // 空腹エフェクト処理
            if (mc.field_71439_g.func_70644_a(Effects.field_76438_s)) {
                // With the effect active, the icon moves 36 pixels along the texture and the
                // background column moves to 16 + 13 * 9 = 133.
                icon += 36;
                background = 13;
            }
            // 空腹による揺れ
            if (foodSaturationLevel <= 0.0F && ticks % (foodLevel * 3 + 1) == 0) {
                y = top + (player.func_70681_au().nextInt(3) - 1);
            }
            gui.blit(x, y, 16 + background * 9, 27, 9, 9);
            if (idx < foodLevel) {
                gui.blit(x, y, icon + 36, 27, 9, 9);
            } else if (idx == foodLevel) {
                gui.blit(x, y, icon + 45, 27, 9, 9);
            }
        }
        // 飽和度と消耗度の表示
        if (foodStats) {
            // Saturation is rounded half up, so 4.6 becomes 5.
            int n = (int) (foodSaturationLevel + 0.5D);
            // 飽和度は反転色で重ねて描画
            GlStateManager.enableColorLogicOp();
            GlStateManager.logicOp(GlStateManager.LogicOp.COPY_INVERTED);
            int i = 0;
            // Draws inverted icons up to n and stops at the first icon past it: with n 5, icons 0
            // and 1 are full, icon 2 is half, then the loop breaks.
            while (i < 10) {
                int idx = (i * 2) + 1;
                int x = right - (i * 8) - 9;
                int y = top;
                int icon = 16;
                // 空腹エフェクト処理
                if (mc.field_71439_g.func_70644_a(Effects.field_76438_s)) {
                    icon += 36;
                }
                if (idx < n) {
                    gui.blit(x, y, icon + 36, 27, 9, 9);
                    ++i;
                    continue;
                } else if (idx == n) {
                    gui.blit(x, y, icon + 45, 27, 9, 9);
                }
                break;
            }
            GlStateManager.disableColorLogicOp();
            // Exhaustion of 4.0 or more fills the whole 81-pixel width; 2.0 gives a rate of 0.5
            // and l = right - 40.
            float exhaustionRate = Math.min(1.0F, stats.getDisplayExhaustionLevel() / 4.0F);
            int l = (int) (right - exhaustionRate * 81.0F + 0.5F);
            int t = top;
            int r = right;
            int b = top + 9;
            // A negative rate would put l right of r, so nothing is drawn; otherwise a faint white
            // bar is filled and then framed by a 1-pixel dark border on all four sides.
            if (l <= r) {
                AbstractGui.fill(l, t, r, b, 0x40_FF_FF_FF);
                AbstractGui.fill(l - 1, t - 1, r + 1, t, 0x80_00_00_00);
                AbstractGui.fill(l - 1, b, r + 1, b + 1, 0x80_00_00_00);
                AbstractGui.fill(l - 1, t, l, b, 0x80_00_00_00);
                AbstractGui.fill(r, t, r + 1, b, 0x80_00_00_00);
                AbstractGui.fill(0, 0, 0, 0, 0xFF_FF_FF_FF);
            }
        }
        GlStateManager.disableBlend();
        // バニラの満腹度描画を抑止
        event.setCanceled(true);
    }

}
