// Stand-in for Forge's BasicEventHooks: the pickup hook the mod calls, plain.
package net.minecraftforge.fml.hooks;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public class BasicEventHooks {
    /**
     * Posts nothing here; Forge fires an item pickup event.
     */
    public static void firePlayerItemPickupEvent(PlayerEntity player, ItemEntity item, ItemStack clone) {}
}
