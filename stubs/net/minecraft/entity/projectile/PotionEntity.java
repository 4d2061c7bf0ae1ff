// Stand-in for Minecraft's PotionEntity: its potion stack.
package net.minecraft.entity.projectile;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PotionEntity extends ThrowableEntity {
    private final ItemStack stack;

    public PotionEntity(World world, LivingEntity thrower, ItemStack stack) {
        super(world, thrower);
        this.stack = stack;
    }

    public ItemStack func_184543_l() { return stack; }
}
