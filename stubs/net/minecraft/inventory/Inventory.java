// Stand-in for Minecraft's Inventory: takes stacks, keeps none.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Inventory implements IInventory {
    public Inventory(ItemStack... stacks) {}
}
