/*
 * Copies a player's food level and saturation from the server to a client, applying them to
 * whichever player entity has that id in the client's world. Exhaustion is sent too, but it is
 * used only for the local player's MTFoodStats display.
 */
package melneno.network;

import melneno.data.player.MTFoodStats;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.FoodStats;

public final class MTMessageUpdateFoodStats implements IMTMessage.IMTMessageToClient
{
	private int entityID;
	private int foodLevel;
	private float saturation, exhaustion;
	
	public MTMessageUpdateFoodStats() {}
	
	public MTMessageUpdateFoodStats(PlayerEntity player, int foodLevel, float saturation, float exhaustion)
	{
		this.entityID = player.func_145782_y();
		this.foodLevel = foodLevel;
		this.saturation = saturation;
		this.exhaustion = exhaustion;
	}
	
	@Override
	public void toBytes(PacketBuffer buf)
	{
		buf.writeInt(this.entityID);
		buf.writeInt(this.foodLevel);
		buf.writeFloat(this.saturation);
		buf.writeFloat(this.exhaustion);
	}
	
	@Override
	public void fromBytes(PacketBuffer buf)
	{
		this.entityID = buf.readInt();
		this.foodLevel = buf.readInt();
		this.saturation = buf.readFloat();
		this.exhaustion = buf.readFloat();
	}
	
	/**
	 * For the client's own player the exhaustion goes to the HUD, which interpolates from the
	 * previous value over the next MTFoodStats.N ticks.
	 */
	@Override
	public void onMessageToClient(PlayerEntity clientPlayer)
	{
		if (clientPlayer == null) return;
		Entity entity = clientPlayer.field_70170_p.func_73045_a(this.entityID);
		// An id that is missing, or that belongs to an entity that is not a player, is ignored.
		if (!(entity instanceof PlayerEntity)) return;
		
		FoodStats stats = ((PlayerEntity)entity).func_71024_bL();
		stats.func_75114_a(this.foodLevel);
		stats.func_75119_b(this.saturation);
		// Other players get only level and saturation; the display fields exist only on
		// MTFoodStats.
		if (entity == clientPlayer && stats instanceof MTFoodStats)
		{
			MTFoodStats mtStats = (MTFoodStats)stats;
			// Keeps the old value as the starting point and resets displayTicks to 0, so the
			// interpolation restarts toward the new reading.
			mtStats.lastDisplayExhaustionLevel = mtStats.displayExhaustionLevel;
			mtStats.displayExhaustionLevel = this.exhaustion;
			mtStats.displayTicks = 0;
		}
	}
}
