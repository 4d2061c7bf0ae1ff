// Stand-in for Minecraft's TemptGoal: the fields the mod reads by reflection; closest player is set from outside.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    private final CreatureEntity field_75284_a;
    private final double field_75282_b;
    private final boolean field_75285_l;
    private final Ingredient field_151484_k;
    private PlayerEntity field_75289_h;

    public TemptGoal(CreatureEntity creature, double speed, boolean scaredByPlayerMovement, Ingredient temptItem) {
        field_75284_a = creature; field_75282_b = speed; field_75285_l = scaredByPlayerMovement; field_151484_k = temptItem;
    }

    /**
     * Runs whenever a player is set, unlike Minecraft, which searches for a nearby player holding
     * the item.
     */
    @Override public boolean func_75250_a() { return field_75289_h != null; }
    @Override public void func_75251_c() { field_75289_h = null; }
}
