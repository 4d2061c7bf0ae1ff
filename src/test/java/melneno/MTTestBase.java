/*
 * Shared JUnit fixture. Before every test it loads the mod through the example host and joins one
 * server player, then keeps that player's world and the client's player, so each test starts from
 * the same state. The static helpers read the skill data attached to an entity and switch skills
 * on. A third helper posts an event on the Forge bus and hands the same event back, so the test
 * can inspect its cancel state or result.
 */
package melneno;

import example.Example;
import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataSkill;
import melneno.data.player.MTSkill;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

/**
 * The mod loaded as the example loads it, and a fresh server and client with one player joined.
 */
public abstract class MTTestBase
{
	protected ServerPlayerEntity player;
	protected ServerWorld world;
	protected ClientPlayerEntity clientPlayer;
	
	@BeforeEach
	void join()
	{
		Example.load();
		player = Example.join();
		// The cast assumes the joined player lives in a ServerWorld; any other world type throws
		// here.
		world = (ServerWorld)player.field_70170_p;
		clientPlayer = Minecraft.func_71410_x().field_71439_g;
	}
	
	protected static MTEDataSkill skills(Entity entity)
	{
		return EMTEDataID.SKILL.getData(entity);
	}
	
	protected static void give(Entity entity, MTSkill... held)
	{
		// This helper only switches skills on, and with no arguments nothing changes; tests that
		// need a skill off call set(skill, false) themselves.
		for (MTSkill skill : held) skills(entity).set(skill, true);
	}
	
	protected static <T extends Event> T post(T event)
	{
		// Posting runs every listener before it returns, so the event handed back already carries
		// any cancel, result or changed value.
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}
}
