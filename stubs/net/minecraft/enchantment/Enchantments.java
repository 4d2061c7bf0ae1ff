// Stand-in for Minecraft's Enchantments: the two the mod names plus the three EnchantmentHelper reads.
package net.minecraft.enchantment;

public class Enchantments {
    public static final Enchantment field_185296_A = new Enchantment();
    public static final Enchantment field_185312_x = new Enchantment();
    public static final Enchantment KNOCKBACK = new Enchantment();
    public static final Enchantment FIRE_ASPECT = new Enchantment();
    public static final Enchantment SWEEPING = new Enchantment();
}
