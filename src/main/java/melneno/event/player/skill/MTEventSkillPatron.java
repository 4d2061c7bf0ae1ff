package melneno.event.player.skill;

import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataPatron;
import melneno.data.edata.MTEDataSkill;
import melneno.data.player.MTSkill;

import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * A patron's trading does not raise a villager's prices for good: its demands are put back ten
 * minutes after the patron last talked to it.
 */
public final class MTEventSkillPatron {

    @SubscribeEvent
    public void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // Server only. The target needs patron data, so other entities are skipped.
        if (event.getWorld().field_72995_K) return;
        MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getPlayer());
        if (eData == null || !eData.get(MTSkill.patron)) return;
        MTEDataPatron patron = EMTEDataID.PATRON.getData(event.getTarget());
        if (patron == null) return;
        // Done on every interaction, so the ten minutes count from the patron's last talk.
        patron.memoryDemands();
        patron.startTimer();
    }

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        // Every entity with patron data ticks its timer on the server, patron nearby or not.
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;
        MTEDataPatron patron = EMTEDataID.PATRON.getData(event.getEntityLiving());
        if (patron != null) patron.tick();
    }

}
