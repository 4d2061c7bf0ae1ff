// Stand-in for Minecraft's ItemEntity: the stack, pickup state, owner and age.
package net.minecraft.entity.item;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    public int lifespan = 6000;
    private int field_70292_b;
    private int pickupDelay;
    private UUID owner;
    private ItemStack stack;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        func_70107_b(x, y, z);
        this.stack = stack;
    }

    public ItemStack func_92059_d() { return stack; }
    public boolean func_174874_s() { return pickupDelay > 0; }
    public UUID func_200215_l() { return owner; }
    /**
     * Does nothing here; Minecraft moves the stack into the colliding player's inventory.
     */
    public void func_70100_b_(PlayerEntity player) {}
}
