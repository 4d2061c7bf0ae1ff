// Stand-in for Minecraft's AgeableEntity: age setter (not kept) and child creation (none by default).
package net.minecraft.entity;

import net.minecraft.world.World;

public class AgeableEntity extends CreatureEntity {
    public AgeableEntity(World world) { super(world); }

    public AgeableEntity func_90011_a(AgeableEntity partner) { return null; }
    public void func_70873_a(int age) {}
}
