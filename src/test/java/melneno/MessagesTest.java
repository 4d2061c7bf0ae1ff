/*
 * Checks MTPacketHandler.sendToNear. It sends a food-stats message about the server player and
 * tests whether the client's food level changed to 5. The player stands at (3, 4, 12), exactly √(9
 * + 16 + 144) = 13 from the origin where the send is centred, so radius 13 misses and 13.001
 * reaches.
 */
package melneno;

import static org.junit.jupiter.api.Assertions.*;

import melneno.core.MTPacketHandler;
import melneno.network.MTMessageUpdateFoodStats;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.dimension.DimensionType;

import org.junit.jupiter.api.Test;

class MessagesTest extends MTTestBase
{
	// sendToNear: the radius boundary is excluded, 0 means no limit; dimension null means any; exclusions.
	@Test
	void sendToNear()
	{
		player.func_70107_b(3, 4, 12);
		assertFalse(reaches(13, DimensionType.field_223227_a_));
		assertTrue(reaches(13.001, DimensionType.field_223227_a_));
		assertTrue(reaches(0, DimensionType.field_223227_a_));
		assertFalse(reaches(0, DimensionType.field_223228_b_));
		assertTrue(reaches(0, null));
		assertFalse(reaches(0, null, player));
		assertTrue(reaches(0, null, new ServerPlayerEntity(world)));
	}
	
	private boolean reaches(double radius, DimensionType dimension, ServerPlayerEntity... excluded)
	{
		// The client's food level is reset to 20 before every send, so a reading of 5 can only
		// come from this message.
		clientPlayer.func_71024_bL().func_75114_a(20);
		MTPacketHandler.sendToNear(new MTMessageUpdateFoodStats(player, 5, 0, 0), 0, 0, 0, radius, dimension, excluded);
		return clientPlayer.func_71024_bL().func_75116_a() == 5;
	}
}
