/*
 * Makes eating and drinking take about twice as long for entities holding slowEating, by adding
 * one tick back to the remaining use duration on every even tick.
 */
package melneno.event.player.skill;

import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataSkill;
import melneno.data.player.MTSkill;

import net.minecraft.item.UseAction;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MTEventSkillNegative {

    // slowEating, the counterpart of fastEating
    @SubscribeEvent
    public void onItemUseTick(LivingEntityUseItemEvent.Tick event) {
        UseAction action = event.getItem().func_77975_n();
        // Other use actions, such as blocking or drawing a bow, are left alone.
        if (action != UseAction.EAT && action != UseAction.DRINK) return;
        MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
        // With the entity's tick counter as parity, an item with 32 ticks left loses one per tick
        // and gains one every second tick, so it lasts about 64 ticks.
        if (eData != null && eData.get(MTSkill.slowEating) && event.getEntityLiving().field_70173_aa % 2 == 0) {
            // One tick back every other tick, so eating takes twice as long.
            event.setDuration(event.getDuration() + 1);
        }
    }

}
