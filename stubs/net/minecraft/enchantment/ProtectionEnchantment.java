// Stand-in for Minecraft's ProtectionEnchantment: blast protection leaves knockback unchanged.
package net.minecraft.enchantment;

import net.minecraft.entity.LivingEntity;

public class ProtectionEnchantment extends Enchantment {
    /**
     * Minecraft scales this down by the wearer's best blast protection level.
     */
    public static double func_92092_a(LivingEntity entity, double knockback) { return knockback; }
}
