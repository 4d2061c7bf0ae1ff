package melneno.event.player.skill;

import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataSkill;
import melneno.data.player.MTSkill;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.FoodStats;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MTEventSkillFoodArmor {

    /**
     * Lowest priority, so the amount is the one MTEventSkillAttack settled on.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLivingHurt(LivingHurtEvent event) {
        // Runs on the server only; the client's food level follows by message.
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;
        MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
        // Entities without skill data are skipped; the cast below takes those with it as players.
        if (eData == null || !eData.get(MTSkill.foodArmor)) return;
        // Paid from the food level first, one food point per point of damage.
        FoodStats stats = ((PlayerEntity) eData.entity).func_71024_bL();
        int food = stats.func_75116_a();
        // The cast drops the fraction: 5.7 damage with 3 food pays 3 and leaves 2.7; with 20 food
        // it pays 5 and leaves 0.7.
        int paid = Math.min(food, (int) event.getAmount());
        stats.func_75114_a(food - paid);
        event.setAmount(event.getAmount() - paid);
    }

}
