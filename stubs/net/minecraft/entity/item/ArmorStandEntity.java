// Stand-in for Minecraft's ArmorStandEntity.
package net.minecraft.entity.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class ArmorStandEntity extends LivingEntity {
    public ArmorStandEntity(World world) { super(world); }

    /**
     * Never a marker here.
     */
    public boolean func_181026_s() { return false; }
}
