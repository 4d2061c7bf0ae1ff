// Stand-in for Minecraft's Inventory: holds the given stacks.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Inventory implements IInventory {
    private final ItemStack[] stacks;

    public Inventory(ItemStack... stacks) { this.stacks = stacks; }
}
