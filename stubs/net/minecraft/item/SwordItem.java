// Stand-in for Minecraft's SwordItem: an item type the mod checks for.
package net.minecraft.item;

public class SwordItem extends Item {}
