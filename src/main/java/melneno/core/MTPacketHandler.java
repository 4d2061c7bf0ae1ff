/*
 * Sets up the mod's network channel and routes messages through it. registerMessages gives each
 * IMTMessage class an id in call order and wires its encode, decode and handling steps; the send
 * helpers then deliver to the server, to one player, or to players filtered by dimension, distance
 * and exclusions.
 */
package melneno.core;

import melneno.network.IMTMessage;
import melneno.network.MTMessageAddExperience;
import melneno.network.MTMessageAddParticle;
import melneno.network.MTMessageEData;
import melneno.network.MTMessageModifyAttribute;
import melneno.network.MTMessagePlaySound;
import melneno.network.MTMessageUpdateFoodStats;
import melneno.util.MTEntityUtil;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public final class MTPacketHandler
{
	private static final String PROTOCOL_VERSION = MTConstants.MODID;
	
	/**
	 * Both predicates accept the other side only when it reports exactly the PROTOCOL_VERSION
	 * string.
	 */
	private static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
	        new ResourceLocation(MTConstants.MODID, "main"),
	        () -> PROTOCOL_VERSION,
	        clientVersion -> PROTOCOL_VERSION.equals(clientVersion),
	        serverVersion -> PROTOCOL_VERSION.equals(serverVersion)
	        );
	
	/**
	 * Incremented once per registration, so ids follow the call order in registerMessages; both
	 * sides must register the same classes in the same order for ids to match.
	 */
	private static int MESSAGE_ID = 0;
	
	public static void registerMessages()
	{
		registerMessage(MTMessageEData.class);
		registerMessage(MTMessagePlaySound.class);
		registerMessage(MTMessageAddParticle.class);
		registerMessage(MTMessageAddExperience.class);
		registerMessage(MTMessageModifyAttribute.class);
		registerMessage(MTMessageUpdateFoodStats.class);
	}
	
	private static <MSG extends IMTMessage> void registerMessage(Class<MSG> messageClass)
	{
		BiConsumer<MSG, PacketBuffer> encoder = (msg, buf) -> msg.toBytes(buf);
		
		// Each incoming packet gets a fresh instance from the no-argument constructor, filled by
		// fromBytes; if construction fails the trace is printed and null is returned.
		Function<PacketBuffer, MSG> decoder = buf -> {
			MSG msg = null;
			try
			{
				msg = messageClass.newInstance();
				msg.fromBytes(buf);
			}
			catch (InstantiationException | IllegalAccessException e)
			{
				e.printStackTrace();
			}
			return msg;
		};
		
		BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer = (msg, ctx) -> {
			NetworkEvent.Context c = ctx.get();
			// Packets sent from a client are handled as IMTMessageToServer with the sending
			// player, all others as IMTMessageToClient; a class lacking the interface for its
			// direction fails here with ClassCastException.
			if (c.getDirection().getOriginationSide() == LogicalSide.CLIENT)
				((IMTMessage.IMTMessageToServer)msg).onMessageToServer(c.getSender());
			else
				((IMTMessage.IMTMessageToClient)msg).onMessageToClient(Minecraft.func_71410_x().field_71439_g);

			c.setPacketHandled(true);
			};
		
		INSTANCE.registerMessage(MESSAGE_ID++, messageClass, encoder, decoder, messageConsumer);
	}
	
	public static void sendToServer(IMTMessage.IMTMessageToServer message)
	{
		INSTANCE.sendToServer(message);
	}
	
	public static void sendTo(IMTMessage.IMTMessageToClient message, ServerPlayerEntity player)
	{
		INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
	}
	
	public static void sendToNear(IMTMessage.IMTMessageToClient message, double x, double y, double z, double radius, DimensionType dimension, ServerPlayerEntity... excluded)
	{
		List<ServerPlayerEntity> players = MTEntityUtil.getPlayerList();
		
		for (ServerPlayerEntity player : players)
		{
			// A null dimension matches players in any dimension.
			if (dimension == null || player.field_71093_bK == dimension)
			{
				double dx = player.field_70165_t - x;
				double dy = player.field_70163_u - y;
				double dz = player.field_70161_v - z;

				// A radius of zero or less skips the distance test; otherwise squared offsets are
				// compared with radius squared, e.g. radius 4 gives 16 and offsets 2, 2, 3 give
				// 17, so that player is skipped.
				if (radius <= 0.0D || dx * dx + dy * dy + dz * dz < radius * radius)
				{
					boolean isExcluded = false;
					// Exclusion compares by reference, so only the exact player objects passed are
					// skipped.
					for (ServerPlayerEntity p : excluded)
					{
						if (player == p)
							isExcluded = true;
					}
					if (!isExcluded)
					{
						sendTo(message, player);
					}
				}
			}
		}
	}
	
	public static void sendToNear(IMTMessage.IMTMessageToClient message, Entity targetPoint, double radius, ServerPlayerEntity... excluded)
	{
		sendToNear(message, targetPoint.field_70165_t, targetPoint.field_70163_u, targetPoint.field_70161_v, radius, targetPoint.field_71093_bK, excluded);
	}
	
	public static void sendToDimension(IMTMessage.IMTMessageToClient message, DimensionType dimension, ServerPlayerEntity... excluded)
	{
		// A radius of 0 disables the distance test, so every player in the dimension receives the
		// message.
		sendToNear(message, 0.0d, 0.0d, 0.0d, 0.0d, dimension, excluded);
	}
	
	public static void sendToAll(IMTMessage.IMTMessageToClient message, ServerPlayerEntity... excluded)
	{
		// Null dimension and zero radius remove both filters, leaving only the exclusions.
		sendToNear(message, 0.0d, 0.0d, 0.0d, 0.0d, null, excluded);
	}
}
