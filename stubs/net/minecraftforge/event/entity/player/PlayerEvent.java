// Stand-in for Forge's PlayerEvent: an event about one player.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    private final PlayerEntity player;

    public PlayerEvent(PlayerEntity player) { super(player); this.player = player; }

    public PlayerEntity getPlayer() { return player; }

    public static class BreakSpeed extends PlayerEvent {
        private final BlockState state;
        private float newSpeed;

        /**
         * Drops pos and original speed, which Forge keeps.
         */
        public BreakSpeed(PlayerEntity player, BlockState state, float original, BlockPos pos) { super(player); this.state = state; this.newSpeed = original; }

        public BlockState getState() { return state; }
        public float getNewSpeed() { return newSpeed; }
        public void setNewSpeed(float newSpeed) { this.newSpeed = newSpeed; }
    }

    public static class Clone extends PlayerEvent {
        private final PlayerEntity original;

        /**
         * wasDeath is ignored; Forge exposes it.
         */
        public Clone(PlayerEntity player, PlayerEntity original, boolean wasDeath) { super(player); this.original = original; }

        public PlayerEntity getOriginal() { return original; }
    }
}
