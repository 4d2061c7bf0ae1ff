// Stand-in for Forge's ArrowLooseEvent: the bow and its charge.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ArrowLooseEvent extends PlayerEvent {
    private final ItemStack bow;
    private final int charge;

    /**
     * Ignores world and hasAmmo, which Forge exposes, and lacks setCharge.
     */
    public ArrowLooseEvent(PlayerEntity player, ItemStack bow, World world, int charge, boolean hasAmmo) { super(player); this.bow = bow; this.charge = charge; }

    public ItemStack getBow() { return bow; }
    public int getCharge() { return charge; }
}
