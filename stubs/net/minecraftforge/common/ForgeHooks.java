// Stand-in for Forge's ForgeHooks: only the critical hit hook the mod calls.
package net.minecraftforge.common;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeHooks {
    public static CriticalHitEvent getCriticalHit(PlayerEntity player, Entity target, boolean vanillaCritical, float damageModifier) {
        CriticalHitEvent hit = new CriticalHitEvent(player, target, damageModifier, vanillaCritical);
        MinecraftForge.EVENT_BUS.post(hit);
        Event.Result result = hit.getResult();
        return result == Event.Result.ALLOW || (result == Event.Result.DEFAULT && vanillaCritical) ? hit : null;
    }
}
