/*
 * Moves an entity's data, one NBT compound per data ID ordinal, between client and server. A
 * client sends it empty to ask for everything, and the server replies to that client alone with
 * every ID the entity can have and needActivate set. When a client sends data, the server applies
 * it and forwards the same message through sendToAll(this, sender). Whoever applies it calls
 * activate() on each data whose update returns true, but only when needActivate is set.
 */
package melneno.network;

import melneno.core.MTPacketHandler;
import melneno.data.edata.EMTEDataID;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;

/**
 * An entity's data by data ID ordinal; with no data it is a client's request for all of it.
 */
public final class MTMessageEData implements IMTMessage.IMTMessageToServer, IMTMessage.IMTMessageToClient
{
	private int entityID;
	private boolean needActivate;
	/**
	 * LinkedHashMap keeps the IDs in the order they were added, so they are written and applied in
	 * that order.
	 */
	private final Map<Integer, CompoundNBT> data = new LinkedHashMap<>();
	
	public MTMessageEData() {}
	
	public MTMessageEData(Entity entity)
	{
		this.entityID = entity.func_145782_y();
	}
	
	public MTMessageEData(Entity entity, boolean needActivate, EMTEDataID<?>... ids)
	{
		this(entity);
		this.needActivate = needActivate;
		for (EMTEDataID<?> id : ids)
		{
			// IDs the entity cannot have are left out; if none apply, the server treats the
			// message as a request.
			if (id.canHaveData(entity))
				this.data.put(id.ordinal(), id.getData(entity));
		}
	}
	
	@Override
	public void toBytes(PacketBuffer buf)
	{
		buf.writeInt(this.entityID);
		buf.writeBoolean(this.needActivate);
		buf.writeInt(this.data.size());
		for (Map.Entry<Integer, CompoundNBT> entry : this.data.entrySet())
		{
			buf.writeInt(entry.getKey());
			// func_150786_a writes the compound and func_150793_b reads it back, in the same
			// position as in toBytes.
			buf.func_150786_a(entry.getValue());
		}
	}
	
	@Override
	public void fromBytes(PacketBuffer buf)
	{
		this.entityID = buf.readInt();
		this.needActivate = buf.readBoolean();
		for (int n = buf.readInt(); n > 0; n--)
			this.data.put(buf.readInt(), buf.func_150793_b());
	}
	
	@Override
	public void onMessageToServer(ServerPlayerEntity sender)
	{
		// The entity is looked up in the sender's own world, and an unknown id drops the message.
		Entity entity = sender.field_70170_p.func_73045_a(this.entityID);
		if (entity == null) return;
		
		if (this.data.isEmpty())
		{
			// The reply asks the client to activate what it receives, so its copy applies its
			// effects.
			MTPacketHandler.sendTo(new MTMessageEData(entity, true, EMTEDataID.values), sender);
			return;
		}
		update(entity);
		// The other clients follow the sender's change.
		MTPacketHandler.sendToAll(this, sender);
	}
	
	@Override
	public void onMessageToClient(PlayerEntity clientPlayer)
	{
		if (clientPlayer == null) return;
		Entity entity = clientPlayer.field_70170_p.func_73045_a(this.entityID);
		if (entity != null) update(entity);
	}
	
	private void update(Entity entity)
	{
		for (Map.Entry<Integer, CompoundNBT> entry : this.data.entrySet())
		{
			EMTEDataID<?> id = EMTEDataID.values[entry.getKey()];
			// activate() runs only when updateData returns true and needActivate is set.
			if (id.updateData(entity, entry.getValue()) && this.needActivate)
				id.getData(entity).activate();
		}
	}
}
