// Stand-in for Minecraft's AnimalEntity: the player who caused the love mode (none here).
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;

public class AnimalEntity extends AgeableEntity {
    public AnimalEntity(World world) { super(world); }

    public ServerPlayerEntity func_191993_do() { return null; }
}
