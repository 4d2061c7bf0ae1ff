// Stand-in for Minecraft's IInventory: a type only.
package net.minecraft.inventory;

public interface IInventory {}
