// Stand-in for Minecraft's EffectUtils.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class EffectUtils {
    /**
     * Always false here.
     */
    public static boolean func_205133_c(LivingEntity entity) { return false; }
}
