// Stand-in for Minecraft's AbstractArrowEntity: shooter id and damage.
package net.minecraft.entity.projectile;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class AbstractArrowEntity extends Entity {
    public UUID field_70250_c;
    private double damage = 2.0D;

    public AbstractArrowEntity(World world) { super(world); }

    public void func_70239_b(double damage) { this.damage = damage; }
    public double func_70242_d() { return damage; }
}
