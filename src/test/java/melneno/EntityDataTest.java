/*
 * Checks the mod's per-entity data stored under the entity's root NBT. It covers which entries
 * each kind of entity is built with, and how a server join syncs skills to the client and applies
 * their attribute modifiers on both sides. It also covers how join, respawn clone and dimension
 * travel treat invalid entries and the ONSPAWNDONE flag.
 */
package melneno;

import static melneno.data.edata.AMTEData.EMTEDataFlag.ONSPAWNDONE;
import static org.junit.jupiter.api.Assertions.*;

import melneno.data.edata.*;
import melneno.data.player.MTSkill;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.EffectiveSide;

import org.junit.jupiter.api.Test;

class EntityDataTest extends MTTestBase
{
	// Data made when built; a server join sends and activates it; a client join asks for it.
	@Test
	void dataBuiltSentAndActivated()
	{
		// A villager is built with PATRON and PREV_TARGET entries but no SKILL entry; only the
		// player below gets one.
		CompoundNBT root = AMTEData.getRootNBT(new VillagerEntity(world));
		assertTrue(root.func_74775_l("PATRON") instanceof MTEDataPatron);
		assertTrue(root.func_74775_l("PREV_TARGET") instanceof MTEDataPreviousTarget);
		assertFalse(root.func_74764_b("SKILL"));
		assertTrue(AMTEData.getRootNBT(new ServerPlayerEntity(world)).func_74775_l("SKILL") instanceof MTEDataSkill);
		
		give(player, MTSkill.casual);
		// Casual with var_casual 1 must, after the server join, show up on the server and client
		// player with modifier_casual[1] on field_111263_d.
		skills(player).var_casual.set(1);
		world.func_217376_c(player);
		for (PlayerEntity p : new PlayerEntity[] { player, clientPlayer })
		{
			assertTrue(skills(p).get(MTSkill.casual));
			assertTrue(p.func_110148_a(SharedMonsterAttributes.field_111263_d).func_180374_a(MTSkill.modifier_casual[1]));
		}
		
		// Crab is given after the server join, so the client copy only gets it through its own
		// join.
		give(player, MTSkill.crab);
		// The client join runs with EffectiveSide set to CLIENT and switches back before the
		// check.
		EffectiveSide.set(LogicalSide.CLIENT);
		clientPlayer.field_70170_p.func_217376_c(clientPlayer);
		EffectiveSide.set(LogicalSide.SERVER);
		assertTrue(skills(clientPlayer).get(MTSkill.crab));
	}
	
	// Join confirms entries and clears the flag; plain or missing data is rebuilt; clone and travel carry over.
	@Test
	void lifecycle()
	{
		MTEDataSkill data = skills(player);
		give(player, MTSkill.healing);
		// A raw int "crab" put straight into the NBT stays 1 after join but does not count as the
		// skill held.
		data.func_74768_a("crab", 1);
		data.func_82580_o("var_aquatic");
		AMTEData.setFlag(player, ONSPAWNDONE, true);
		world.func_217376_c(player);
		assertTrue(data.get(MTSkill.healing));
		assertEquals(1, data.func_150299_b("crab"));
		assertFalse(data.get(MTSkill.crab));
		// The removed var_aquatic is restored to its value 300 on join.
		assertEquals(300, data.var_aquatic.get());
		assertFalse(AMTEData.getFlag(player, ONSPAWNDONE));
		
		data.var_aquatic.set(100);
		// A plain CompoundNBT copy, missing var_aquatic and carrying an extra key, makes the SKILL
		// entry invalid.
		CompoundNBT plain = data.func_74737_b();
		plain.func_82580_o("var_aquatic");
		plain.func_74768_a("bogus", 1);
		AMTEData.getRootNBT(player).func_218657_a("SKILL", plain);
		assertFalse(EMTEDataID.SKILL.isValid(player));
		// Join replaces it with a new MTEDataSkill. Healing is kept, var_aquatic goes back to 300
		// (not the 100 set before) and the bogus key is dropped.
		world.func_217376_c(player);
		MTEDataSkill rebuilt = skills(player);
		assertNotSame(data, rebuilt);
		assertTrue(EMTEDataID.SKILL.isValid(player));
		assertTrue(rebuilt.get(MTSkill.healing));
		assertEquals(300, rebuilt.var_aquatic.get());
		assertFalse(rebuilt.func_74764_b("bogus"));
		
		AMTEData.getRootNBT(player).func_82580_o("SKILL");
		// With the SKILL entry removed, skills() yields data in which healing is not held.
		assertFalse(skills(player).get(MTSkill.healing));
		
		give(player, MTSkill.archer);
		ServerPlayerEntity respawned = new ServerPlayerEntity(world);
		// The clone carries skills to the respawned player and sets ONSPAWNDONE; its join clears
		// the flag again.
		post(new PlayerEvent.Clone(respawned, player, true));
		assertTrue(skills(respawned).get(MTSkill.archer));
		assertTrue(AMTEData.getFlag(respawned, ONSPAWNDONE));
		world.func_217376_c(respawned);
		assertFalse(AMTEData.getFlag(respawned, ONSPAWNDONE));
		
		post(new EntityTravelToDimensionEvent(player, DimensionType.field_223228_b_));
		// Travel to another dimension sets the flag again on the player.
		assertTrue(AMTEData.getFlag(player, ONSPAWNDONE));
	}
}
