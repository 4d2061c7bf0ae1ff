/*
 * Replaces a player's FoodStats with a subclass that copies the existing food, saturation and
 * exhaustion values when it is built, then adjusts the incoming values according to flags in the
 * player's skill data. On the server, each func_75118_a call compares food level and saturation
 * with the previous call's values. It then sends update messages: to the dimension when morphing
 * is set, and to the player when foodStats is set. The public display fields hold exhaustion
 * samples that getDisplayExhaustionLevel blends over N ticks.
 */
package melneno.data.player;

import melneno.core.MTPacketHandler;
import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataSkill;
import melneno.network.MTMessageUpdateFoodStats;
import melneno.util.MTUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.FoodStats;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public final class MTFoodStats extends FoodStats {
    // Interval in ticks for periodic syncing and display interpolation
    public static final int N = 7;

    private final PlayerEntity player;

    /**
     * Both start at -1 so the first server comparison in func_75118_a differs from any
     * non-negative level and triggers a send.
     */
    private int lastFoodLevel = -1;
    private float lastFoodSaturationLevel = -1.0F;

    public int displayTicks;
    public float displayExhaustionLevel;
    public float lastDisplayExhaustionLevel;

    public MTFoodStats(PlayerEntity player) {
        super();
        this.player = player;

        // The three fields are read and written by reflection under both names, so the player's
        // current hunger state carries over into this instance.
        FoodStats stats = player.func_71024_bL();
        int foodLevel = (int)MTUtil.getValue(FoodStats.class, stats, "foodLevel", "field_75127_a");
        MTUtil.setValue(FoodStats.class, this, "foodLevel", "field_75127_a", foodLevel);
        float foodSaturationLevel = (float)MTUtil.getValue(FoodStats.class, stats, "foodSaturationLevel", "field_75125_b");
        MTUtil.setValue(FoodStats.class, this, "foodSaturationLevel", "field_75125_b", foodSaturationLevel);
        float foodExhaustionLevel = (float)MTUtil.getValue(FoodStats.class, stats, "foodExhaustionLevel", "field_75126_c");
        MTUtil.setValue(FoodStats.class, this, "foodExhaustionLevel", "field_75126_c", foodExhaustionLevel);

        initDisplayExhaustionLevel();
    }

    @Override
    public void func_75122_a(int foodLevelIn, float foodSaturationModifier) {
        MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
        if (eData.get(MTSkill.glutton)) {
            // With glutton the amount is halved, rounding half up: 5 becomes (int)(2.5+0.5)=3 and
            // 4 becomes 2; the saturation modifier is unchanged.
            super.func_75122_a((int) (foodLevelIn * 0.5F + 0.5F), foodSaturationModifier);
        } else {
            super.func_75122_a(foodLevelIn, foodSaturationModifier);
        }
    }

    private MTMessageUpdateFoodStats newMessage(boolean useExhaustion) {
        int foodLevel = this.func_75116_a();
        float foodSaturationLevel = this.func_75115_e();
        // Exhaustion is read by reflection only when requested; otherwise 0 is sent.
        float foodExhaustionLevel = useExhaustion
                ? (float)MTUtil.getValue(FoodStats.class, this, "foodExhaustionLevel", "field_75126_c")
                : 0;
        return new MTMessageUpdateFoodStats(player, foodLevel, foodSaturationLevel, foodExhaustionLevel);
    }

    @Override
    public void func_75118_a(PlayerEntity player) {
        // The superclass runs first, so the values compared below include this call's changes.
        super.func_75118_a(player);

        if(!(player instanceof ServerPlayerEntity)) {
            return;
        }
        
        MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
        boolean foodStats = eData.get(MTSkill.foodStats);
        boolean morphing = eData.get(MTSkill.morphing);

        int foodLevel = this.func_75116_a();
        float foodSaturationLevel = this.func_75115_e();
        boolean needUpdate = (foodLevel != lastFoodLevel || foodSaturationLevel != lastFoodSaturationLevel);

        // Morphing broadcasts food level and saturation, with exhaustion zeroed, only when one of
        // them changed.
        if(morphing && needUpdate) {
        	if(foodStats) {
        	    MTPacketHandler.sendToDimension(newMessage(false), player.field_71093_bK, (ServerPlayerEntity)player);
        	} else {
        	    MTPacketHandler.sendToDimension(newMessage(false), player.field_71093_bK);
        	}
        }
        // Exhaustion alone never sets needUpdate, so when field_70173_aa is a multiple of N (0, 7,
        // 14…) the full message is sent anyway.
        if(foodStats && (needUpdate || player.field_70173_aa % N == 0)) {
            MTPacketHandler.sendTo(newMessage(true), (ServerPlayerEntity)player);
        }

        // Stored only on the server path, after sending, so the next call compares against this
        // call's values.
        lastFoodLevel = foodLevel;
        lastFoodSaturationLevel = foodSaturationLevel;
    }

    @Override
    public boolean func_75121_c() {
        MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
        // Glutton makes this true whatever the superclass returns.
        return eData.get(MTSkill.glutton) || super.func_75121_c();
    }

    @Override
    public void func_75113_a(float exhaustion) {
        MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
        // Multiplier: stamina alone gives 0.5, exhaustion alone gives 2.0, and both give 1.5.
        float r = 1.0F;
        if (eData.get(MTSkill.stamina)) r -= 0.5F;
        if (eData.get(MTSkill.exhaustion)) r += 1.0F;
        exhaustion *= r;
        super.func_75113_a(exhaustion);

        // Checks the scaled amount: 0.4 doubled to 0.8 sends at once, while smaller amounts wait
        // for the periodic sync.
        if(player instanceof ServerPlayerEntity && eData.get(MTSkill.foodStats) && exhaustion >= 0.8F) {
            MTPacketHandler.sendTo(newMessage(true), (ServerPlayerEntity)player);
        }
    }

    @Override
    public void func_75114_a(int foodLevelIn) {
        // Values above 20 are ignored and leave the level unchanged.
        if (foodLevelIn > 20) return;
        super.func_75114_a(foodLevelIn);
    }

    public void initDisplayExhaustionLevel() {
        // -1 marks that there is no sample yet.
        if(!player.field_70170_p.field_72995_K) return;
        lastDisplayExhaustionLevel = -1.0F;
        displayExhaustionLevel = -1.0F;
        displayTicks = 0;
    }

    @OnlyIn(Dist.CLIENT)
    public float getDisplayExhaustionLevel() {
        // A negative previous sample means there is nothing to blend from.
        if(lastDisplayExhaustionLevel < 0) {
            return displayExhaustionLevel;
        }
        float partialTicks = Minecraft.func_71410_x().func_184121_ak();
        // Fraction of the N-tick window: 3 ticks plus 0.5 partial gives 3.5/7 = 0.5, capped at 1.
        partialTicks = Math.min(1.0F, (displayTicks + partialTicks) / N);
        if (displayExhaustionLevel < lastDisplayExhaustionLevel) {
            // Exhaustion wrapped around past 4.0 since the last update
            if (4.0F <= displayExhaustionLevel) {
                return displayExhaustionLevel;
            } else {
                // Blends toward the new value plus 4. With last 3.6, new 0.4 and t 0.5, the result
                // is exactly 4.0. At t 0.75 it would be 4.2, so 0.4*0.75 = 0.3 is returned
                // instead.
                float ret = lastDisplayExhaustionLevel
                        + (displayExhaustionLevel + 4.0F - lastDisplayExhaustionLevel) * partialTicks;
                return ret > 4.0F ? displayExhaustionLevel * partialTicks : ret;
            }
        } else {
            // Plain linear blend: last 1.0, new 2.0 and t 0.5 give 1.5.
            return lastDisplayExhaustionLevel + (displayExhaustionLevel - lastDisplayExhaustionLevel) * partialTicks;
        }
    }
}
