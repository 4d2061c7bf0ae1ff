/*
 * Attaches every applicable entity-data kind to entities and runs its spawn lifecycle through
 * Forge events, each handler at highest priority. Construction gives the entity a fresh data
 * object per accepted ID. On a world join where field_72995_K is false, entries are confirmed,
 * onSpawn fires with LOAD or INITIAL, the ONSPAWNDONE flag is cleared, all data is broadcast and
 * then activated; the other branch sends a message to the server. Cloning and dimension travel
 * fire RESPAWN or TRAVEL and set ONSPAWNDONE, which is the shared state that decides whether the
 * next join fires INITIAL.
 */
package melneno.event.entity;

import melneno.core.MTPacketHandler;
import melneno.data.edata.AMTEDEntry;
import melneno.data.edata.AMTEData;
import melneno.data.edata.AMTEData.EMTEDataFlag;
import melneno.data.edata.AMTEData.EMTSpawnType;
import melneno.data.edata.EMTEDataID;
import melneno.network.MTMessageEData;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MTEventEData
{
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onEntityConstructing(EntityEvent.EntityConstructing event)
	{
		Entity entity = event.getEntity();
		
		// IDs whose canHaveData rejects the entity get no data object at all, which is why later
		// handlers check canHaveData or null before using one.
		for (EMTEDataID dataID : EMTEDataID.values)
		{
			if (!dataID.canHaveData(entity)) continue;
			
			dataID.setData(dataID.newData(entity));
		}
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onEntityJoinWorld(EntityJoinWorldEvent event)
	{
		Entity entity = event.getEntity();
		
		if (!event.getWorld().field_72995_K)
		{
			// Read before the loop because the flag is cleared after it; true means a clone or
			// travel handler already ran onSpawn for this entity.
			boolean onSpawnDone = AMTEData.getFlag(entity, EMTEDataFlag.ONSPAWNDONE);
			
			for (EMTEDataID<?> dataID : EMTEDataID.values)
			{
				if (!dataID.canHaveData(entity)) continue;
				
				boolean isValid = dataID.isValid(entity);
				AMTEData eData = dataID.getData(entity);
				
				// Entries are confirmed before onSpawn, so spawn logic works on confirmed entries.
				for (AMTEDEntry<?> entry : eData.entries)
					entry.confirm();
				
				// Data that isValid rejects always gets LOAD, whatever the flag says; valid data
				// gets INITIAL only when the flag is false, and valid data arriving after travel
				// gets no onSpawn here.
				if (!isValid)
					eData.onSpawn(EMTSpawnType.LOAD, null);
				else if (!onSpawnDone)
					eData.onSpawn(EMTSpawnType.INITIAL, null);
			}
			
			// Cleared so a later join fires INITIAL again unless another clone or travel sets it
			// first.
			AMTEData.setFlag(entity, EMTEDataFlag.ONSPAWNDONE, false);
			// The broadcast comes after every onSpawn and before activation, so clients receive
			// data already set up for this spawn.
			MTPacketHandler.sendToAll(new MTMessageEData(entity, true, EMTEDataID.values));
			
			for (EMTEDataID<?> dataID : EMTEDataID.values)
				if (dataID.canHaveData(entity))
					dataID.getData(entity).activate();
		}
		else if (entity.func_70089_S())
			MTPacketHandler.sendToServer(new MTMessageEData(entity));
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onClonePlayer(PlayerEvent.Clone event)
	{
		PlayerEntity oldPlayer = event.getOriginal();
		PlayerEntity newPlayer = event.getPlayer();
		boolean onSpawnDone = AMTEData.getFlag(oldPlayer, EMTEDataFlag.ONSPAWNDONE);
		
		for (EMTEDataID<?> dataID : EMTEDataID.values)
		{
			AMTEData oldEData = dataID.getData(oldPlayer);
			AMTEData newEData = dataID.getData(newPlayer);
			
			// Skips IDs that either player lacks; this loop relies on null checks rather than
			// canHaveData.
			if (oldEData == null || newEData == null) continue;
			
			// updateData runs before RESPAWN, so onSpawn sees the updated data and receives the
			// old player as its second argument.
			dataID.updateData(newPlayer, oldEData);
			if (!onSpawnDone)
				newEData.onSpawn(EMTSpawnType.RESPAWN, oldPlayer);
		}
		
		// Set so a later join of the new player does not also fire INITIAL.
		AMTEData.setFlag(newPlayer, EMTEDataFlag.ONSPAWNDONE, true);
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onTravel(EntityTravelToDimensionEvent event)
	{
		Entity entity = event.getEntity();
		
		for (EMTEDataID<?> dataID : EMTEDataID.values)
		{
			AMTEData eData = dataID.getData(entity);
			
			if (eData != null)
				eData.onSpawn(EMTSpawnType.TRAVEL, null);
		}
		
		AMTEData.setFlag(entity, EMTEDataFlag.ONSPAWNDONE, true);
	}
}
