// Stand-in for Minecraft's BredAnimalsTrigger: triggering does nothing.
package net.minecraft.advancements.criterion;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class BredAnimalsTrigger {
    public void func_192168_a(ServerPlayerEntity player, AnimalEntity parent, AnimalEntity partner, AgeableEntity child) {}
}
