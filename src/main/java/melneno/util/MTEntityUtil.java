package melneno.util;

import melneno.core.MTPacketHandler;
import melneno.network.MTMessageModifyAttribute;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public final class MTEntityUtil
{
	private MTEntityUtil() {}
	
	/**
	 * Needs a running server: getCurrentServer gives null otherwise, and this call would then
	 * throw.
	 */
	public static List<ServerPlayerEntity> getPlayerList()
	{
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v();
	}
	
	/**
	 * Only a server world looks entities up by UUID; elsewhere this gives null.
	 */
	public static Entity getEntityFromID(World world, UUID uuid)
	{
		if (uuid == null || !(world instanceof ServerWorld)) return null;
		return ((ServerWorld)world).func_217461_a(uuid);
	}
	
	public static void multiplyMotion(Entity entity, double multiplier)
	{
		entity.func_213317_d(entity.func_213322_ci().func_186678_a(multiplier));
	}
	
	/**
	 * Adds the modifier when absent or removes it when present; a change made on a client is sent
	 * to the server, so its player matches.
	 */
	public static void modifyAttribute(LivingEntity entity, IAttribute attribute, AttributeModifier modifier, boolean add)
	{
		IAttributeInstance instance = entity.func_110148_a(attribute);
		// If the modifier's presence already equals add, return before any change or packet, so
		// repeated calls send nothing.
		if (instance.func_180374_a(modifier) == add) return;
		
		if (add)
			instance.func_111121_a(modifier);
		else
			instance.func_111124_b(modifier);
		
		// The server side never sends, so a change applied there does not start another message.
		if (entity.field_70170_p.field_72995_K)
			MTPacketHandler.sendToServer(new MTMessageModifyAttribute(attribute, modifier, add));
	}
}
