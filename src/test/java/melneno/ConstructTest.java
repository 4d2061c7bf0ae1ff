/*
 * Checks that skills change entities as they are built or join the world. Lure and attackL alter
 * fishing bobbers and projectiles. Animals get mod tempt, melee and targeting goals in place of
 * vanilla ones, and a creature's player-targeting goal is replaced so that skills change how far
 * away it finds a player. Goals are read from GoalSelector's private set by reflection, and finds
 * polls the first target goal's start check.
 */
package melneno;

import static melneno.data.player.MTSkill.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Collectors;
import melneno.entity.ai.goal.*;
import melneno.util.MTUtil;
import net.minecraft.entity.*;
import net.minecraft.entity.ai.goal.*;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.*;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.pathfinding.PathNavigator;
import org.junit.jupiter.api.Test;

class ConstructTest extends MTTestBase
{
	private static List<Goal> goals(GoalSelector selector)
	{
		// Unwraps each PrioritizedGoal from the private field_220892_d set. The list keeps the
		// set's iteration order, which the get(0) and get(1) checks rely on.
		return ((Set<PrioritizedGoal>)MTUtil.getValue(GoalSelector.class, selector, "field_220892_d")).stream()
				.map(PrioritizedGoal::func_220772_j).collect(Collectors.toList());
	}
	
	private static boolean finds(MobEntity mob, double x)
	{
		mob.field_70165_t = x;
		Goal goal = goals(mob.field_70715_bh).get(0);
		// Tries the start check up to 200 times, so a check that passes on only some calls still
		// counts. False means no try passed.
		for (int i = 0; i < 200; i++) if (goal.func_75250_a()) return true;
		return false;
	}
	
	@Test
	void lureAndProjectiles()
	{
		give(player, lure, attackL);
		FishingBobberEntity bobber = new FishingBobberEntity(world, player);
		world.func_217376_c(bobber);
		// With lure held, the bobber's field_191519_ax is 2 once it joins.
		assertEquals(2, MTUtil.getValue(FishingBobberEntity.class, bobber, "field_191519_ax"));
		AbstractArrowEntity arrow = new AbstractArrowEntity(world), trident = new TridentEntity(world);
		ThrowableEntity thrown = new ThrowableEntity(world, player);
		for (Entity e : new Entity[] { arrow, trident, thrown })
		{
			// The arrow's owner UUID is set to the player so it counts as the player's shot; the
			// thrown entity gets its owner from its constructor.
			if (e instanceof AbstractArrowEntity) ((AbstractArrowEntity)e).field_70250_c = player.func_110124_au();
			e.func_213293_j(0.5, 0.25, 0);
			world.func_217376_c(e);
			// Each projectile launched with y 0.25 has 0.5 after joining, so attackL doubles the
			// vertical motion of all three kinds.
			assertEquals(0.5, e.func_213322_ci().field_72448_b);
		}
		assertEquals(1.0, arrow.func_70242_d());
		// After joining, the arrow's func_70242_d reads 1.0 and the trident's 2.0.
		assertEquals(2.0, trident.func_70242_d());
	}
	
	@Test
	void animalGoals()
	{
		// Single-element array so the anonymous navigator can record the speed passed when moving
		// toward an entity.
		double[] speed = { 0 };
		AnimalEntity animal = new AnimalEntity(world) {
			@Override public PathNavigator func_70661_as() { return new PathNavigator(this) {
				@Override public boolean func_75497_a(Entity t, double s) { speed[0] = s; return true; } }; }
		};
		// A vanilla TemptGoal at priority 3 is replaced on join by MTGoalTempt, and an
		// MTGoalAttackMelee is placed after it.
		animal.field_70714_bg.func_75776_a(3, new TemptGoal(animal, 1.0, false, new Ingredient()));
		world.func_217376_c(animal);
		List<Goal> goals = goals(animal.field_70714_bg);
		assertTrue(goals.get(0) instanceof MTGoalTempt && goals.get(1) instanceof MTGoalAttackMelee);
		assertTrue(goals(animal.field_70715_bh).get(0) instanceof MTTGoalSkilledPlayer);
		
		// No player is found at 7 blocks before hated. With hated one is found at 7 but not at 9.
		assertFalse(finds(animal, 7));
		give(player, hated);
		assertTrue(finds(animal, 7));
		assertFalse(finds(animal, 9));
		
		Goal tempt = goals.get(0);
		// closestPlayer is set by reflection, under either name, so the tempt goal has a player
		// without searching.
		MTUtil.setValue(TemptGoal.class, tempt, "closestPlayer", "field_75289_h", player);
		tempt.func_75250_a();
		give(player, breeding);
		tempt.func_75246_d();
		// Breeding raises the tempt speed from the goal's 1.0 to 1.5.
		assertEquals(1.5, speed[0]);
	}
	
	@Test
	void creatureTargetRangeWithStealth()
	{
		CreatureEntity creature = new CreatureEntity(world);
		creature.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(creature, PlayerEntity.class, true));
		world.func_217376_c(creature);
		assertTrue(goals(creature.field_70715_bh).get(0) instanceof MTTGoalSkilledPlayer);
		assertTrue(finds(creature, 5));
		give(player, stealth);
		// Stealth shrinks the detection range: a player found at 5 blocks without it is missed at
		// 5 but still found at 3.9.
		assertFalse(finds(creature, 5));
		assertTrue(finds(creature, 3.9));
	}
}
