// Stand-in for Forge's BabyEntitySpawnEvent: the parents and the child.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.MobEntity;
import net.minecraftforge.eventbus.api.Event;

public class BabyEntitySpawnEvent extends Event {
    private final MobEntity parentA, parentB;
    private final AgeableEntity child;

    public BabyEntitySpawnEvent(MobEntity parentA, MobEntity parentB, AgeableEntity child) {
        this.parentA = parentA;
        this.parentB = parentB;
        this.child = child;
    }

    public MobEntity getParentA() { return parentA; }
    public MobEntity getParentB() { return parentB; }
    public AgeableEntity getChild() { return child; }
}
