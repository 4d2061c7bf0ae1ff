/*
 * Checks the one-off skills by giving them to players, driving the mod with posted Forge events,
 * world ticks or Example.tick, and then reading targets, positions, effects, health, experience
 * and blocks. Some tests swap in their own pieces to see what the mod does: a network handler that
 * collects packets, a listener that records explosions, an inventory that records added stacks,
 * and a world whose recipe manager answers every lookup with one furnace recipe.
 */
package melneno;

import static melneno.data.player.MTSkill.*;
import static org.junit.jupiter.api.Assertions.*;

import example.Example;
import java.util.*;
import net.minecraft.block.*;
import net.minecraft.block.material.Material;
import net.minecraft.entity.*;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.*;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.*;
import net.minecraft.item.crafting.*;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.network.play.server.SExplosionPacket;
import net.minecraft.potion.*;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import org.junit.jupiter.api.Test;

class UniqueSkillsTest extends MTTestBase
{
	@Test
	void decoyDrawsTargetingMobsAndHatedDrawsAnimals()
	{
		give(player, decoy);
		MobEntity mob = new MobEntity(world), animal = new AnimalEntity(world);
		for (MobEntity m : new MobEntity[] { mob, animal })
		{
			m.field_70165_t = 3;
			// Each mob starts out targeting another entity, so a later target of player shows that
			// the skill redirected it.
			m.func_70624_b(new LivingEntity(world));
			world.func_217376_c(m);
		}
		// The first pass runs with decoy alone, and the animal must not pick the player. The give
		// at the end of that pass adds hated, so in the second pass (n == 1) the animal must pick
		// the player too.
		for (int n = 0; n < 2; n++)
		{
			for (int i = 0; i < 300; i++) post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, world));
			assertSame(player, mob.func_70638_az());
			assertEquals(n == 1, animal.func_70638_az() == player);
			give(player, hated);
		}
	}
	
	private boolean pickupCanceled()
	{
		return post(new EntityItemPickupEvent(player, new ItemEntity(world, 0, 0, 0, ItemStack.field_190927_a))).isCanceled();
	}
	
	private int minedExp(Material material)
	{
		// Breaks a fresh block of the given material at a null position and returns the experience
		// left on the event.
		return post(new BlockEvent.BreakEvent(world, null, new Block(material).func_176223_P(), player)).getExpToDrop();
	}
	
	@Test
	void indifferentMoleAndMiner()
	{
		give(player, indifferent, mole, miner);
		assertTrue(pickupCanceled());
		player.field_70122_E = true;
		assertTrue(pickupCanceled());
		// The pickup goes through only after func_70095_a(true); setting field_70122_E alone
		// changed nothing.
		player.func_70095_a(true);
		assertFalse(pickupCanceled());
		
		player.field_70165_t = 80;
		// Travel to field_223228_b_ divides x by 4, from 80 to 20. The dimension is then set by
		// hand so the trip back starts from field_223228_b_, and that trip multiplies x by 4
		// again.
		post(new EntityTravelToDimensionEvent(player, DimensionType.field_223228_b_));
		assertEquals(20, player.field_70165_t);
		player.field_71093_bK = DimensionType.field_223228_b_;
		post(new EntityTravelToDimensionEvent(player, DimensionType.field_223227_a_));
		assertEquals(80, player.field_70165_t);
		
		int exp = minedExp(Material.field_151576_e);
		// Breaking field_151576_e yields either 1 or a value from 201 to 300, while a new Material
		// yields 0.
		assertTrue(exp == 1 || exp > 200 && exp <= 300);
		assertEquals(0, minedExp(new Material()));
	}
	
	@Test
	void linkPassesEffectsOnToTheNextLinkedPlayer()
	{
		ServerPlayerEntity[] others = { new ServerPlayerEntity(world), new ServerPlayerEntity(world) };
		for (ServerPlayerEntity other : others)
		{
			world.func_217376_c(other);
			ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().add(other);
			give(other, link);
		}
		// The player has no link yet, so the effect must reach neither other player.
		player.func_195064_c(new EffectInstance(Effects.field_76436_u, 100));
		assertFalse(others[0].func_70644_a(Effects.field_76436_u) || others[1].func_70644_a(Effects.field_76436_u));
		give(player, link);
		player.func_195064_c(new EffectInstance(Effects.field_76436_u, 100));
		// only the next in the ring gets it, not the whole ring
		assertTrue(others[0].func_70644_a(Effects.field_76436_u) ^ others[1].func_70644_a(Effects.field_76436_u));
	}
	
	@Test
	void casualGardenerCharismaOnTicks()
	{
		give(player, casual, gardener, charisma);
		player.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(new Item()));
		player.field_70122_E = true;
		// Grass sits under the grounded player. GrassBlock answers true to canSustainPlant, and
		// the test expects a dandelion at (0, 0, 0) afterward.
		world.blockStates.put(new BlockPos(0, -1, 0), new GrassBlock().func_176223_P());
		// The checked values (an attribute of 0.11 and an effect duration of 37) are read after
		// exactly 20 ticks.
		for (int i = 0; i < 20; i++) Example.tick(player);
		assertEquals(0.11, player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);
		assertSame(Blocks.DANDELION, world.func_180495_p(new BlockPos(0, 0, 0)).func_177230_c());
		assertEquals(37, player.func_70660_b(Effects.field_188423_x).func_76459_b());
	}
	
	private Entity near(Entity e, double x)
	{
		// Places e at (x, 0, 0), adds it to the world and returns it, so it can be used inline in
		// a declaration.
		e.func_70107_b(x, 0, 0);
		world.func_217376_c(e);
		return e;
	}
	
	// the blast spares dropped items and hurts a vulnerableE player near the dead one
	@Test
	void detonationExplodesAndMinerKillsDropNoExperience()
	{
		List<IPacket<?>> packets = new ArrayList<>();
		List<List<Entity>> affected = new ArrayList<>();
		MinecraftForge.EVENT_BUS.addListener((ExplosionEvent.Detonate e) -> affected.add(e.getAffectedEntities()));
		// Collects each packet the mod sends the player, in order, so the first one can be read as
		// the explosion.
		player.field_71135_a = new ServerPlayNetHandler() { @Override public void func_147359_a(IPacket<?> p) { packets.add(p); } };
		give(player, detonation, miner);
		player.field_70165_t = 5;
		// The player is at x 5, the item at 5, the zombie at 6 and the other player at 7, all
		// close to the player.
		Entity item = near(new ItemEntity(world, 0, 0, 0, ItemStack.field_190927_a), 5), zombie = near(new MobEntity(world), 6);
		ServerPlayerEntity other = (ServerPlayerEntity)near(new ServerPlayerEntity(world), 7);
		give(other, vulnerableE);
		// The player's own death drop (no attacker, 3 points) is not canceled. It still sets off
		// exactly one Detonate, whose list holds only the zombie.
		assertFalse(post(new LivingExperienceDropEvent(player, null, 3)).isCanceled());
		assertEquals(Arrays.asList(Arrays.asList(zombie)), affected);
		assertTrue(other.func_110143_aJ() < 20F);
		SExplosionPacket blast = (SExplosionPacket)packets.get(0);
		assertEquals(5.0, blast.x);
		assertEquals(5.0F, blast.size);
		assertTrue(post(new LivingExperienceDropEvent(new MobEntity(world), player, 3)).isCanceled());
	}
	
	@Test
	void smelterSmeltsWhatExperiencePays()
	{
		Item raw = new Item(), cooked = new Item() { @Override public boolean func_219971_r() { return true; } };
		FurnaceRecipe recipe = new FurnaceRecipe() {
			@Override public NonNullList<Ingredient> func_192400_c() { NonNullList<Ingredient> l = new NonNullList<>(); l.add(new Ingredient(raw)); return l; }
			@Override public ItemStack func_77571_b() { return new ItemStack(cooked); }
			@Override public float func_222138_b() { return 0.35F; }
		};
		World kiln = new ServerWorld(DimensionType.field_223227_a_) {
			@Override public RecipeManager func_199532_z() { return new RecipeManager() {
				// Ignores the recipe type, inventory and world, so every lookup gets this one
				// recipe.
				@SuppressWarnings("unchecked") @Override public <T> List<T> func_215370_b(IRecipeType<T> t, IInventory i, World w) { return (List<T>) Arrays.asList(recipe); } }; }
		};
		List<ItemStack> got = new ArrayList<>();
		player.field_71071_by = new PlayerInventory(player) {
			// Records func_77946_l of the stack, then sets its count to 0 and returns true.
			@Override public boolean func_70441_a(ItemStack s) { got.add(s.func_77946_l()); s.func_190920_e(0); return true; }
		};
		give(player, smelter);
		player.func_195068_e(2);
		ItemStack stack = new ItemStack(raw, 3);
		assertFalse(post(new EntityItemPickupEvent(player, new ItemEntity(kiln, 0, 0, 0, stack))).isCanceled());
		// Of the 3 raw items picked up, 2 come back cooked and 1 stays in the stack.
		// field_71067_cb ends at 0 after 2 was given through func_195068_e.
		assertEquals(1, stack.func_190916_E());
		assertEquals(2, got.get(0).func_190916_E());
		assertSame(cooked, got.get(0).func_77973_b());
		assertEquals(0, player.field_71067_cb);
	}
}
