// Stand-in for Forge's InputUpdateEvent: the player's movement input update.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.MovementInput;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class InputUpdateEvent extends PlayerEvent {
    /**
     * The input is dropped here, unlike Forge's event, which exposes it.
     */
    public InputUpdateEvent(PlayerEntity player, MovementInput input) { super(player); }
}
