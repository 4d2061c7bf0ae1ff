/*
 * Checks how skills put attribute modifiers on and off the server player and the client player,
 * and how FOVUpdateEvent handling cancels them out. Tests give skills, post Forge events and read
 * the attribute field_111263_d through has. A post made while EffectiveSide is CLIENT acts as
 * client code, and input always resets the side to SERVER afterward.
 */
package melneno;

import static melneno.data.player.MTSkill.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.*;
import net.minecraft.item.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.EffectiveSide;
import org.junit.jupiter.api.Test;

class SpeedFovTest extends MTTestBase
{
	/**
	 * True when m is among the modifiers on e's field_111263_d attribute.
	 */
	private static boolean has(LivingEntity e, AttributeModifier m)
	{
		return e.func_110148_a(SharedMonsterAttributes.field_111263_d).func_180374_a(m);
	}
	
	@Test
	void shieldingWhileBlocking()
	{
		give(player, shielding);
		ItemStack shield = new ItemStack(new Item(UseAction.BLOCK));
		// With shielding, a use duration of 20 comes back as 16, four fifths of it.
		assertEquals(16, post(new LivingEntityUseItemEvent.Start(player, shield, 20)).getDuration());
		assertTrue(has(player, modifier_shielding));
		// A Stop for an EAT item must leave the modifier in place; only the shield's own Stop
		// takes it off.
		post(new LivingEntityUseItemEvent.Stop(player, new ItemStack(new Item(UseAction.EAT)), 0));
		assertTrue(has(player, modifier_shielding));
		post(new LivingEntityUseItemEvent.Stop(player, shield, 0));
		assertFalse(has(player, modifier_shielding));
		give(clientPlayer, shielding);
		EffectiveSide.set(LogicalSide.CLIENT);
		// The skill is started on the client player but checked on the server player, so it must
		// carry over.
		post(new LivingEntityUseItemEvent.Start(clientPlayer, shield, 20));
		assertTrue(has(player, modifier_shielding));
		input(0, 0); // the shield put away: no Stop, and no hand active
		assertFalse(has(clientPlayer, modifier_shielding) || has(player, modifier_shielding));
	}
	
	/**
	 * Posts InputUpdateEvent as client code, then sets EffectiveSide to SERVER whatever it was
	 * before.
	 */
	private void input(float strafe, float forward)
	{
		clientPlayer.field_71158_b.field_78902_a = strafe;
		clientPlayer.field_71158_b.field_192832_b = forward;
		EffectiveSide.set(LogicalSide.CLIENT);
		post(new InputUpdateEvent(clientPlayer, clientPlayer.field_71158_b));
		EffectiveSide.set(LogicalSide.SERVER);
	}
	
	@Test
	void crabFollowsClientInputOnBothSides()
	{
		give(clientPlayer, crab);
		input(1, 0);
		assertTrue(has(clientPlayer, modifier_crab_1) && has(player, modifier_crab_1));
		input(1, 1);
		assertFalse(has(clientPlayer, modifier_crab_1) || has(player, modifier_crab_1));
		input(0, 1);
		assertTrue(has(clientPlayer, modifier_crab_2) && has(player, modifier_crab_2));
		assertFalse(has(player, modifier_crab_1));
	}
	
	@Test
	void fovDividesOutSkillSpeed()
	{
		assertEquals(1.7F, post(new FOVUpdateEvent(clientPlayer, 1.7F)).getNewfov());
		give(clientPlayer, shielding, crab);
		assertEquals(1.7F, post(new FOVUpdateEvent(clientPlayer, 1.7F)).getNewfov());
		IAttributeInstance speed = clientPlayer.func_110148_a(SharedMonsterAttributes.field_111263_d);
		for (AttributeModifier m : new AttributeModifier[] { modifier_shielding, modifier_crab_1, modifier_crab_2, modifier_casual[0] })
			speed.func_111121_a(m);
		assertEquals(1.1F, post(new FOVUpdateEvent(clientPlayer, 1.7F)).getNewfov(), 1e-6);
		clientPlayer.field_71075_bZ.field_75100_b = true;
		// Setting field_75100_b lifts the result from 1.1 to 1.21, one more factor of 1.1.
		assertEquals(1.21F, post(new FOVUpdateEvent(clientPlayer, 1.7F)).getNewfov(), 1e-6);
	}
}
