// Stand-in for Forge's CriticalHitEvent: the crit damage modifier.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class CriticalHitEvent extends PlayerEvent {
    private final float damageModifier;

    /**
     * Target and vanillaCritical are ignored here, unlike Forge.
     */
    public CriticalHitEvent(PlayerEntity player, Entity target, float damageModifier, boolean vanillaCritical) { super(player); this.damageModifier = damageModifier; }

    public float getDamageModifier() { return damageModifier; }
}
