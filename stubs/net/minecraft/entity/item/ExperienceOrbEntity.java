// Stand-in for Minecraft's ExperienceOrbEntity: its xp value.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ExperienceOrbEntity extends Entity {
    public int field_70530_e;

    public ExperienceOrbEntity(World world, double x, double y, double z, int value) {
        super(world);
        func_70107_b(x, y, z);
        field_70530_e = value;
    }

    public int func_70526_d() { return field_70530_e; }
}
