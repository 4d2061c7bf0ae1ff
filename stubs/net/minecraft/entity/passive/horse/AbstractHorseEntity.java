// Stand-in for Minecraft's AbstractHorseEntity: tame flag.
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.World;

public class AbstractHorseEntity extends AnimalEntity {
    public AbstractHorseEntity(World world) { super(world); }

    /**
     * Always false here, never tamed.
     */
    public boolean func_110248_bS() { return false; }
}
