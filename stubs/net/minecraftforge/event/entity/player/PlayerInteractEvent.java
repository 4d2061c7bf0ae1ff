// Stand-in for Forge's PlayerInteractEvent: a player's interaction with a hand.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class PlayerInteractEvent extends PlayerEvent {
    /**
     * The hand is ignored, unlike Forge's getHand.
     */
    public PlayerInteractEvent(PlayerEntity player, Hand hand) { super(player); }

    public World getWorld() { return getPlayer().field_70170_p; }

    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(PlayerEntity player, Hand hand, Entity target) { super(player, hand); this.target = target; }

        public Entity getTarget() { return target; }
    }
}
