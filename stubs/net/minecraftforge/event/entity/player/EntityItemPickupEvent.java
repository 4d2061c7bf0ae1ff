// Stand-in for Forge's EntityItemPickupEvent: the item entity being picked up.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;

public class EntityItemPickupEvent extends PlayerEvent {
    private final ItemEntity item;

    public EntityItemPickupEvent(PlayerEntity player, ItemEntity item) { super(player); this.item = item; }

    public ItemEntity getItem() { return item; }
}
