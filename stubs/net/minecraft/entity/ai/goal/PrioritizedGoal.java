// Stand-in for Minecraft's PrioritizedGoal: a goal with its priority.
package net.minecraft.entity.ai.goal;

public class PrioritizedGoal extends Goal {
    private final int priority;
    private Goal field_220774_a;

    public PrioritizedGoal(int priority, Goal inner) { this.priority = priority; field_220774_a = inner; }

    public Goal func_220772_j() { return field_220774_a; }
}
