// Stand-in for Forge's PlayerPickupXpEvent: the orb being picked up.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.PlayerEntity;

public class PlayerPickupXpEvent extends PlayerEvent {
    private final ExperienceOrbEntity orb;

    public PlayerPickupXpEvent(PlayerEntity player, ExperienceOrbEntity orb) { super(player); this.orb = orb; }

    public ExperienceOrbEntity getOrb() { return orb; }
}
