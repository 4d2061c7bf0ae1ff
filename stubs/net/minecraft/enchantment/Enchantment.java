// Stand-in for Minecraft's Enchantment: an identity only.
package net.minecraft.enchantment;

public class Enchantment {}
