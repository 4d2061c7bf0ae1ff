/*
 * Carries a signed experience amount from a client to the server, where it is given to the sending
 * player. The skill table sends -COST to charge for a skill and +COST to refund it.
 */
package melneno.network;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;

/**
 * Experience points for the sender; a negative amount takes them.
 */
public final class MTMessageAddExperience implements IMTMessage.IMTMessageToServer
{
	private int amount;
	
	/**
	 * The decoder uses this constructor; amount is then filled in by fromBytes.
	 */
	public MTMessageAddExperience() {}
	
	public MTMessageAddExperience(int amount)
	{
		this.amount = amount;
	}
	
	@Override
	public void toBytes(PacketBuffer buf)
	{
		buf.writeInt(this.amount);
	}
	
	@Override
	public void fromBytes(PacketBuffer buf)
	{
		this.amount = buf.readInt();
	}
	
	@Override
	public void onMessageToServer(ServerPlayerEntity sender)
	{
		sender.func_195068_e(this.amount);
	}
}
