// Stand-in for Minecraft's TridentEntity.
package net.minecraft.entity.projectile;

import net.minecraft.world.World;

public class TridentEntity extends AbstractArrowEntity {
    public TridentEntity(World world) { super(world); }
}
