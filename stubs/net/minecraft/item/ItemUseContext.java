// Stand-in for Minecraft's ItemUseContext: who used an item, with which hand, on what.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;

public class ItemUseContext {
    protected final PlayerEntity player;
    protected final Hand hand;
    protected final BlockRayTraceResult rayTraceResult;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult rayTraceResult) {
        this.player = player; this.hand = hand; this.rayTraceResult = rayTraceResult;
    }
}
