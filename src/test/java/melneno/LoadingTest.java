package melneno;

import static org.junit.jupiter.api.Assertions.*;

import example.Example;
import melneno.client.gui.MTScreenSkillTable;
import melneno.core.*;
import melneno.data.edata.AMTEData;
import melneno.data.edata.MTEDataPatron;
import melneno.network.MTMessageAddExperience;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.EffectiveSide;

import org.junit.jupiter.api.Test;

class LoadingTest extends MTTestBase
{
	// Loading filled the id tables, the sound registry, the key binding and the handlers and messages.
	@Test
	void loadRegistersEverything()
	{
		int n = MTParticles.TYPE.size();
		assertEquals(n, MTParticles.ID.size());
		assertEquals(Arrays.asList(MTParticles.SKILL_ALLOCATED, MTParticles.SMOKE1, MTParticles.SMOKE2, MTParticles.SMOKE3,
				MTParticles.POPPING1, MTParticles.POPPING2, MTParticles.POPPING3), MTParticles.TYPE.subList(n - 7, n));
		MTParticles.TYPE.forEach(t -> assertSame(t, MTParticles.TYPE.get(MTParticles.ID.get(t))));
		assertNotNull(MTParticles.POPPING3.getConstructor());
		
		assertEquals(0, MTSounds.getSoundID(SoundEvents.field_187718_dS));
		int id = MTSounds.getSoundID(MTSounds.ENTITY_PLAYER_SKILL_ALLOCATED);
		assertTrue(id > 0);
		assertSame(MTSounds.ENTITY_PLAYER_SKILL_CARTOON, MTSounds.getSound(id + 3));
		assertTrue(Example.SOUNDS.getValues().containsAll(Arrays.asList(MTSounds.ENTITY_PLAYER_SKILL_ALLOCATED,
				MTSounds.ENTITY_PLAYER_SKILL_HIGHJUMP, MTSounds.ENTITY_PLAYER_SKILL_VULNERABLE_T, MTSounds.ENTITY_PLAYER_SKILL_CARTOON)));
		
		Minecraft mc = Minecraft.func_71410_x();
		assertTrue(Arrays.asList(mc.field_71474_y.field_74324_K).contains(MTKeyBindings.keySkillGUI));
		
		assertTrue(AMTEData.getRootNBT(new VillagerEntity(world)).func_74775_l("PATRON") instanceof MTEDataPatron);
		EffectiveSide.set(LogicalSide.CLIENT);
		MTKeyBindings.keySkillGUI.press();
		post(new InputEvent.KeyInputEvent(80, 0, 1, 0));
		MTPacketHandler.sendToServer(new MTMessageAddExperience(7));
		EffectiveSide.set(LogicalSide.SERVER);
		assertTrue(mc.field_71462_r instanceof MTScreenSkillTable);
		assertEquals(7, player.field_71067_cb);
	}
}
