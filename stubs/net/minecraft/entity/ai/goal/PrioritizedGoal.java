// Stand-in for Minecraft's PrioritizedGoal: wraps a goal (the priority is not kept).
package net.minecraft.entity.ai.goal;

public class PrioritizedGoal extends Goal {
    private Goal field_220774_a;

    public PrioritizedGoal(int priority, Goal inner) { field_220774_a = inner; }

    public Goal func_220772_j() { return field_220774_a; }
}
