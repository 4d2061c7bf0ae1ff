// Stand-in for Minecraft's FishingBobberEntity: angler and lure speed.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class FishingBobberEntity extends Entity {
    private final PlayerEntity angler;
    private int field_191519_ax;

    public FishingBobberEntity(World world, PlayerEntity angler) {
        super(world);
        this.angler = angler;
    }

    public PlayerEntity func_190619_l() { return angler; }
}
