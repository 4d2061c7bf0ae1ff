/*
 * Tests for the beneficial skills. Each gives skills to the joined player, then posts a Forge
 * event or runs host ticks, and checks the changed amount or the entities left in the world. Small
 * local classes stand in for game objects where a test needs a fixed answer: an inventory with a
 * set dig speed, a crop that counts growth calls, parents with a chosen player, and item entities
 * that record who picked them up.
 */
package melneno;

import static melneno.data.player.MTSkill.*;
import static org.junit.jupiter.api.Assertions.*;

import example.Example;
import java.util.Random;
import net.minecraft.block.*;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.item.*;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.*;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.LogicalSide;
import org.junit.jupiter.api.Test;

class PositiveSkillsTest extends MTTestBase
{
	private float breakSpeed()
	{
		// Posts with an original speed of 1 and a null state and position; getNewSpeed returns
		// whatever the handlers left.
		return post(new PlayerEvent.BreakSpeed(player, null, 1.0F, null)).getNewSpeed();
	}
	
	@Test
	void digHealEatAndAir()
	{
		give(player, efficiency, aquatic, healing, fastEating);
		assertEquals(1.0F, breakSpeed());
		player.field_71071_by = new PlayerInventory(player) { @Override public float func_184438_a(BlockState s) { return 2.0F; } };
		// An inventory reporting 2.0 turns 1.0 into 3.0, and with field_70171_ac true it becomes
		// 7.5, 2.5 times that.
		assertEquals(3.0F, breakSpeed());
		player.field_70171_ac = true;
		assertEquals(7.5F, breakSpeed());
		// Healing of 2 becomes 3, and a 20-tick DRINK use becomes 18; an item with no use action
		// stays at 20.
		assertEquals(3.0F, post(new LivingHealEvent(player, 2.0F)).getAmount());
		assertEquals(18, post(new LivingEntityUseItemEvent.Tick(player, new ItemStack(new Item(UseAction.DRINK)), 20)).getDuration());
		assertEquals(20, post(new LivingEntityUseItemEvent.Tick(player, new ItemStack(new Item()), 20)).getDuration());
		// the host takes one air a tick; aquatic gives it back two ticks in three
		for (int i = 0; i < 3; i++) { player.func_70050_g(player.func_70086_ai() - 1); Example.tick(player); }
		// Three ticks take 3 air and give 2 back, a net loss of one.
		assertEquals(299, player.func_70086_ai());
	}
	
	@Test
	void experienceAndMending()
	{
		give(player, experience, mending);
		Item tool = new Item();
		tool.maxDamage = 100;
		ItemStack worn = new ItemStack(tool);
		worn.func_196085_b(4);
		player.func_184201_a(EquipmentSlotType.MAINHAND, worn);
		ExperienceOrbEntity orb = new ExperienceOrbEntity(world, 0, 0, 0, 5);
		assertTrue(post(new PlayerPickupXpEvent(player, orb)).isCanceled());
		assertEquals(0, worn.func_77952_i());
		// An orb of 5 is expected to end as 8 experience with all 4 damage repaired; the orb is
		// used up and the event canceled.
		assertEquals(8, player.field_71067_cb);
		assertFalse(orb.func_70089_S());
		worn.func_196085_b(4);
		worn.func_77966_a(Enchantments.field_185296_A, 1);
		orb = new ExperienceOrbEntity(world, 0, 0, 0, 5);
		// Once the item carries the enchantment, the event is left to normal handling, with 10 in
		// the orb's field_70530_e.
		assertFalse(post(new PlayerPickupXpEvent(player, orb)).isCanceled());
		assertEquals(10, orb.field_70530_e);
	}
	
	@Test
	void farmingGrowsOnlyOnGroundAndStopsTrampling()
	{
		// A one-element array, because the local class can only capture an effectively final
		// variable.
		int[] grown = { 0 };
		class Crop extends Block implements IGrowable
		{
			public boolean func_176473_a(World w, BlockPos p, BlockState s, boolean c) { return true; }
			public void func_176474_b(World w, Random r, BlockPos p, BlockState s) { grown[0]++; }
		}
		BlockState crop = new Crop().func_176223_P();
		// Fills a 5 × 3 × 5 box around the origin with crops.
		for (int x = -2; x <= 2; x++) for (int y = -1; y <= 1; y++) for (int z = -2; z <= 2; z++)
			world.blockStates.put(new BlockPos(x, y, z), crop);
		give(player, farming);
		for (int i = 0; i < 40; i++) Example.tick(player);
		// Forty ticks without field_70122_E grow nothing; with it set, sixty ticks grow at least
		// one crop.
		assertEquals(0, grown[0]);
		player.field_70122_E = true;
		for (int i = 0; i < 60; i++) Example.tick(player);
		assertTrue(grown[0] > 0);
		assertTrue(post(new BlockEvent.FarmlandTrampleEvent(world, null, crop, 1.0F, player)).isCanceled());
	}
	
	@Test
	void breedingTwins()
	{
		class Parent extends AnimalEntity
		{
			final ServerPlayerEntity loveCause;
			Parent(ServerPlayerEntity loveCause) { super(world); this.loveCause = loveCause; }
			/**
			 * Returns the player given at construction; null stands for no player.
			 */
			@Override public ServerPlayerEntity func_191993_do() { return loveCause; }
			@Override public AgeableEntity func_90011_a(AgeableEntity p) { return new AgeableEntity(world); }
		}
		Parent a = new Parent(player), b = new Parent(player);
		int before = world.entities.size();
		post(new BabyEntitySpawnEvent(a, b, new AgeableEntity(world)));
		// Without the skill, no extra entity is added.
		assertEquals(before, world.entities.size());
		give(player, breeding);
		post(new BabyEntitySpawnEvent(a, b, new AgeableEntity(world)));
		// With breeding held, one extra child is added, followed by one experience orb.
		assertEquals(before + 2, world.entities.size());
		assertTrue(world.entities.get(before) instanceof AgeableEntity);
		assertTrue(world.entities.get(before + 1) instanceof ExperienceOrbEntity);
		post(new BabyEntitySpawnEvent(new Parent(null), b, new AgeableEntity(world))); // the feeder has left
		assertEquals(before + 2, world.entities.size());
	}
	
	@Test
	void gatheringGoesToTheNearestGatherer()
	{
		// other stands at x = 4, and the items at (3, 0, 0) and (3, 9, 0).
		ServerPlayerEntity other = new ServerPlayerEntity(world);
		other.field_70165_t = 4;
		world.func_217376_c(other);
		give(player, gathering);
		give(other, gathering);
		PlayerEntity[] by = new PlayerEntity[2];
		for (int i = 0; i < 2; i++)
		{
			int n = i;
			world.func_217376_c(new ItemEntity(world, 3, 9 * i, 0, ItemStack.field_190927_a) {
				@Override public void func_70100_b_(PlayerEntity p) { by[n] = p; }
			});
		}
		post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, world));
		// The first item is 1 from other and 3 from player, so it goes to other; the second, 9 up,
		// reaches nobody.
		assertArrayEquals(new PlayerEntity[] { other, null }, by);
	}
}
