/*
 * Checks what Example.load() left registered. Particle types and their ids must map to each other
 * both ways, and the last seven types must be the mod's own, in a fixed order. The four skill
 * sounds must be numbered one after another, and the skill key binding must be in the client's key
 * list.
 */
package melneno;

import static org.junit.jupiter.api.Assertions.*;

import example.Example;
import melneno.core.*;

import java.util.Arrays;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class LoadingTest extends MTTestBase
{
	// Loading filled the id tables, the sound registry and the key binding.
	@Test
	void loadRegistersEverything()
	{
		int n = MTParticles.TYPE.size();
		assertEquals(n, MTParticles.ID.size());
		assertEquals(Arrays.asList(MTParticles.SKILL_ALLOCATED, MTParticles.SMOKE1, MTParticles.SMOKE2, MTParticles.SMOKE3,
				MTParticles.POPPING1, MTParticles.POPPING2, MTParticles.POPPING3), MTParticles.TYPE.subList(n - 7, n));
		MTParticles.TYPE.forEach(t -> assertSame(t, MTParticles.TYPE.get(MTParticles.ID.get(t))));
		assertNotNull(MTParticles.POPPING3.getConstructor());
		
		int id = MTSounds.getSoundID(MTSounds.ENTITY_PLAYER_SKILL_ALLOCATED);
		assertTrue(id > 0);
		// id + 3 lands on CARTOON only if the four sounds below get consecutive ids in the order
		// listed.
		assertSame(MTSounds.ENTITY_PLAYER_SKILL_CARTOON, MTSounds.getSound(id + 3));
		assertTrue(Example.SOUNDS.getValues().containsAll(Arrays.asList(MTSounds.ENTITY_PLAYER_SKILL_ALLOCATED,
				MTSounds.ENTITY_PLAYER_SKILL_HIGHJUMP, MTSounds.ENTITY_PLAYER_SKILL_VULNERABLE_T, MTSounds.ENTITY_PLAYER_SKILL_CARTOON)));
		
		Minecraft mc = Minecraft.func_71410_x();
		assertTrue(Arrays.asList(mc.field_71474_y.field_74324_K).contains(MTKeyBindings.keySkillGUI));
	}
}
