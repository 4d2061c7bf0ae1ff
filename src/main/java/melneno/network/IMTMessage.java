package melneno.network;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;

/**
 * A message between server and client; each has a public no-arg constructor, which the decoder
 * calls before fromBytes.
 */
public interface IMTMessage
{
	/**
	 * toBytes and fromBytes must write and read the same fields in the same order.
	 */
	void toBytes(PacketBuffer buf);
	
	void fromBytes(PacketBuffer buf);
	
	interface IMTMessageToServer extends IMTMessage
	{
		/**
		 * Runs on the server for the player who sent the message.
		 */
		void onMessageToServer(ServerPlayerEntity sender);
	}
	
	/**
	 * clientPlayer is null while the client has no player yet.
	 */
	interface IMTMessageToClient extends IMTMessage
	{
		void onMessageToClient(PlayerEntity clientPlayer);
	}
}
