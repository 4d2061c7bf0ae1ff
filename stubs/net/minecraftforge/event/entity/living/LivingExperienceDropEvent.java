// Stand-in for Forge's LivingExperienceDropEvent: only the attacking player the mod reads.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class LivingExperienceDropEvent extends LivingEvent {
    private final PlayerEntity attackingPlayer;

    /**
     * originalExperience is discarded; Forge keeps it.
     */
    public LivingExperienceDropEvent(LivingEntity entity, PlayerEntity attackingPlayer, int originalExperience) {
        super(entity);
        this.attackingPlayer = attackingPlayer;
    }

    public PlayerEntity getAttackingPlayer() { return attackingPlayer; }
}
