// Stand-in for Minecraft's MobEntity: goal selectors, attack target, look and path helpers.
package net.minecraft.entity;

import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();
    private final LookController lookController = new LookController(this);
    private final PathNavigator navigator = new PathNavigator(this);
    private LivingEntity attackTarget;

    public MobEntity(World world) { super(world); }

    public LivingEntity func_70638_az() { return attackTarget; }
    /**
     * Posts no event here; Forge's Minecraft fires a set-attack-target event.
     */
    public void func_70624_b(LivingEntity target) { attackTarget = target; }
    public LookController func_70671_ap() { return lookController; }
    public PathNavigator func_70661_as() { return navigator; }
    public int func_184649_cE() { return 10; }
    public int func_70646_bf() { return 40; }
}
