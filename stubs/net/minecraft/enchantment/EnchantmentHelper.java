// Stand-in for Minecraft's EnchantmentHelper: levels read from the stacks' enchantment maps.
package net.minecraft.enchantment;

import java.util.AbstractMap;
import java.util.Map;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return 0;
        Integer level = stack.enchantments.get(enchantment);
        return level == null ? 0 : level;
    }

    private static int mainHandLevel(Enchantment enchantment, LivingEntity entity) {
        return func_77506_a(enchantment, entity.func_184582_a(EquipmentSlotType.MAINHAND));
    }

    public static int func_77501_a(LivingEntity entity) { return mainHandLevel(Enchantments.KNOCKBACK, entity); }
    public static int func_90036_a(LivingEntity entity) { return mainHandLevel(Enchantments.FIRE_ASPECT, entity); }

    public static float func_191527_a(LivingEntity entity) {
        int level = mainHandLevel(Enchantments.SWEEPING, entity);
        return level > 0 ? level / (level + 1.0F) : 0.0F;
    }

    /**
     * Always 0 here; Minecraft sums the damage bonuses of the stack's enchantments against that
     * creature attribute.
     */
    public static float func_152377_a(ItemStack stack, CreatureAttribute attribute) { return 0.0F; }

    /**
     * Returns the first slot in enum order here; Minecraft picks one of the matching slots at
     * random.
     */
    public static Map.Entry<EquipmentSlotType, ItemStack> func_222189_b(Enchantment enchantment, LivingEntity entity) {
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            ItemStack stack = entity.func_184582_a(slot);
            if (func_77506_a(enchantment, stack) > 0) return new AbstractMap.SimpleEntry<>(slot, stack);
        }
        return null;
    }

    public static void func_151384_a(LivingEntity user, Entity attacker) {}
    public static void func_151385_b(LivingEntity user, Entity target) {}
}
