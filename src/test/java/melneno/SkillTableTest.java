/*
 * Tests for the skill table screen and for skill effects applied when data syncs. Experience is
 * given to the server and client player alike, Example.pressSkill stands for the button press, and
 * ticks() runs both sides so messages can pass between them. The tests check the skill flags on
 * both sides, the experience cost and refund, chat notes, which movement modifiers remain after a
 * sync, and which effects are accepted.
 */
package melneno;

import static melneno.data.player.MTSkill.*;
import static org.junit.jupiter.api.Assertions.*;

import example.Example;
import melneno.core.MTConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.potion.*;
import org.junit.jupiter.api.Test;

class SkillTableTest extends MTTestBase
{
	private void xp(int n)
	{
		player.func_195068_e(n);
		// Both sides get the same amount, so the client screen sees the experience the server will
		// charge.
		clientPlayer.func_195068_e(n);
	}
	
	private void ticks()
	{
		// Two rounds of a client tick then a server tick, enough for a message each way.
		for (int i = 0; i < 2; i++) { Example.tick(clientPlayer); Example.tick(player); }
	}
	
	@Test
	void allocateThenFree()
	{
		xp(25);
		Example.pressSkill(healing);
		assertTrue(skills(player).get(healing));
		// Allocating costs 10: 25 → 15.
		assertEquals(15, player.field_71067_cb);
		ticks();
		assertEquals("[chat] " + MTConstants.NOTE + "Skill allocated: healing", clientPlayer.lastChat);
		clientPlayer.lastChat = null;
		ticks();
		// The note is sent only once; later ticks add no chat, and its counter is 0 on both sides.
		assertNull(clientPlayer.lastChat);
		assertEquals(0, skills(player).note.getE(0));
		assertEquals(0, skills(clientPlayer).note.getE(0));
		
		Example.pressSkill(healing);
		ticks();
		assertFalse(skills(player).get(healing));
		assertFalse(skills(clientPlayer).get(healing));
		// Pressing again frees the skill on both sides and refunds the 10, back to 25.
		assertEquals(25, player.field_71067_cb);
		assertNull(clientPlayer.lastChat);
	}
	
	@Test
	void costRefusedBelowTen()
	{
		xp(9);
		Example.pressSkill(healing);
		// With 9, below the cost of 10, the button at healing.ordinal() is inactive and nothing is
		// charged.
		assertFalse(((Widget)Minecraft.func_71410_x().field_71462_r.children().get(healing.ordinal())).active);
		assertFalse(skills(player).get(healing));
		assertFalse(skills(clientPlayer).get(healing));
		assertEquals(9, player.field_71067_cb);
	}
	
	@Test
	void activateKeepsOnlyHeldModifiers()
	{
		IAttributeInstance speed = player.func_110148_a(SharedMonsterAttributes.field_111263_d);
		speed.func_111121_a(modifier_shielding);
		speed.func_111121_a(modifier_crab_1);
		speed.func_111121_a(modifier_casual[0]);
		give(player, crab, casual);
		skills(player).var_casual.set(3);
		// After syncing with var_casual at 3, both sides hold modifier_casual[3] and neither holds
		// [0] or shielding; crab's modifier stays, since crab is held.
		skills(player).syncData(true);
		for (IAttributeInstance s : new IAttributeInstance[] { speed, clientPlayer.func_110148_a(SharedMonsterAttributes.field_111263_d) })
			assertTrue(s.func_180374_a(modifier_casual[3]) && !s.func_180374_a(modifier_casual[0]) && !s.func_180374_a(modifier_shielding));
		assertTrue(speed.func_180374_a(modifier_crab_1));
	}
	
	@Test
	void staticSparesGlowingOnlyWithCharisma()
	{
		give(player, static_);
		// The first effect is refused with static_ alone and accepted once charisma is also held;
		// field_76436_u is still refused.
		assertFalse(player.func_195064_c(new EffectInstance(Effects.field_188423_x, 37)));
		give(player, charisma);
		assertTrue(player.func_195064_c(new EffectInstance(Effects.field_188423_x, 37)));
		assertFalse(player.func_195064_c(new EffectInstance(Effects.field_76436_u, 37)));
	}
}
