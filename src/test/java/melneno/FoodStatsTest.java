/*
 * Checks MTFoodStats. Each player gets it on join with the food level kept, glutton changes the
 * needs-food check and caps the food level, and skills multiply exhaustion. Values sync from
 * server to client on a change, every N ticks, and to others in the dimension under morphing. On
 * the client the displayed exhaustion moves toward each new value over ticks.
 */
package melneno;

import static melneno.data.player.MTSkill.*;
import static org.junit.jupiter.api.Assertions.*;

import example.Example;
import melneno.core.MTPacketHandler;
import melneno.data.player.MTFoodStats;
import melneno.network.MTMessageUpdateFoodStats;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.FoodStats;
import org.junit.jupiter.api.Test;

class FoodStatsTest extends MTTestBase
{
	@Test
	void replacedOnJoinKeepingItsLevel()
	{
		ServerPlayerEntity other = new ServerPlayerEntity(world);
		other.func_71024_bL().func_75114_a(7);
		world.func_217376_c(other);
		assertTrue(other.func_71024_bL() instanceof MTFoodStats);
		// The earlier food level 7 survives the replacement, and the client player is replaced
		// too.
		assertEquals(7, other.func_71024_bL().func_75116_a());
		assertTrue(clientPlayer.func_71024_bL() instanceof MTFoodStats);
	}
	
	@Test
	void gluttonAndFoodLevelCap()
	{
		FoodStats stats = player.func_71024_bL();
		assertFalse(stats.func_75121_c());
		give(player, glutton);
		// Glutton makes func_75121_c true even at full food.
		assertTrue(stats.func_75121_c());
		stats.func_75114_a(10);
		stats.func_75122_a(5, 0.0F);
		stats.func_75122_a(1, 0.0F);
		// 10 + 5 + 1 stops at 14, and setting 21 also gives 14, so glutton caps food at 14.
		assertEquals(14, stats.func_75116_a());
		stats.func_75114_a(21);
		assertEquals(14, stats.func_75116_a());
	}
	
	// exhaustion reaches the owner's HUD at once from 0.8 after the multiplier
	@Test
	void exhaustionMultipliers()
	{
		MTFoodStats client = (MTFoodStats)clientPlayer.func_71024_bL();
		give(player, foodStats, stamina, exhaustion);
		player.func_71020_j(2.0F);
		// With foodStats, stamina and exhaustion, 2.0 reaches the client as 3.0, an overall ×1.5.
		assertEquals(3.0F, client.displayExhaustionLevel);
		skills(player).set(exhaustion, false);
		player.func_71020_j(1.4F);
		// After exhaustion is dropped, 1.4 is not sent at once, so the HUD still shows 3.0.
		assertEquals(3.0F, client.displayExhaustionLevel);
	}
	
	private void tick(int age)
	{
		// The age set here decides whether a tick falls on the every-N-ticks sync.
		player.field_70173_aa = age;
		Example.tick(player);
	}
	
	@Test
	void syncToOwnerOnChangeOrEveryNTicksAndMorphingToDimension()
	{
		MTFoodStats client = (MTFoodStats)clientPlayer.func_71024_bL();
		player.func_71024_bL().func_75114_a(15);
		tick(1);
		// Without foodStats a changed level of 15 isn't sent, and the client keeps 20.
		assertEquals(20, client.func_75116_a());
		give(player, foodStats);
		player.func_71024_bL().func_75114_a(14);
		tick(2);
		assertEquals(14, client.func_75116_a());
		player.func_71020_j(0.5F);
		tick(3);
		// 0.5 exhaustion isn't sent on an ordinary tick, but reaches the client on the tick where
		// age equals N.
		assertEquals(0.0F, client.displayExhaustionLevel);
		tick(MTFoodStats.N);
		assertEquals(0.5F, client.displayExhaustionLevel);
		
		ServerPlayerEntity other = new ServerPlayerEntity(world);
		world.func_217376_c(other);
		AbstractClientPlayerEntity copy = new AbstractClientPlayerEntity(Minecraft.func_71410_x().field_71441_e);
		// The client copy shares other's id, so morphing's sync of level 6 reaches it.
		copy.func_145769_d(other.func_145782_y());
		clientPlayer.field_70170_p.entities.add(copy);
		give(other, morphing);
		other.func_71024_bL().func_75114_a(6);
		Example.tick(other);
		assertEquals(6, copy.func_71024_bL().func_75116_a());
	}
	
	private void send(float exhaustion)
	{
		// Sends an update with level 20, saturation 5 and the given exhaustion straight to the
		// client player.
		MTPacketHandler.sendTo(new MTMessageUpdateFoodStats(player, 20, 5.0F, exhaustion), player);
	}
	
	private void clientTicks(int n)
	{
		for (int i = 0; i < n; i++) Example.tick(clientPlayer);
	}
	
	@Test
	void displayExhaustionInterpolates()
	{
		MTFoodStats client = (MTFoodStats)clientPlayer.func_71024_bL();
		give(clientPlayer, foodStats);
		send(1.0F);
		// The first value received is shown at once.
		assertEquals(1.0F, client.getDisplayExhaustionLevel());
		send(2.4F);
		clientTicks(5);
		// 1.0 to 2.4 moves 0.2 a tick over seven ticks, giving 2.0 after five ticks and 2.4 by the
		// eighth.
		assertEquals(2.0F, client.getDisplayExhaustionLevel(), 1e-5);
		clientTicks(3);
		assertEquals(2.4F, client.getDisplayExhaustionLevel(), 1e-5);
		send(0.5F);
		clientTicks(5);
		// A lower value still climbs from 2.4 to 3.9 over five ticks, and the next tick shows 0.5
		// × 6/7.
		assertEquals(3.9F, client.getDisplayExhaustionLevel(), 1e-5);
		clientTicks(1);
		assertEquals(0.5F * 6 / 7, client.getDisplayExhaustionLevel(), 1e-5);
		send(4.5F);
		send(4.2F);
		// A second send before any tick makes the display jump straight to it.
		assertEquals(4.2F, client.getDisplayExhaustionLevel());
	}
}
