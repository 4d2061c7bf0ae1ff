// Stand-in for Minecraft's PlayerInventory.
package net.minecraft.entity.player;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;

public class PlayerInventory {
    public PlayerInventory(PlayerEntity player) {}

    public float func_184438_a(BlockState state) { return 1.0F; }
    /**
     * Never stores the stack here, unlike Minecraft when there is room.
     */
    public boolean func_70441_a(ItemStack stack) { return false; }
}
