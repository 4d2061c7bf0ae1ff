/*
 * Checks the food HUD. On the FOOD element the vanilla draw is cancelled and the mod draws its own
 * food and saturation row, raising right_height from 39 to 49. The foodStats skill adds three more
 * icons. Other elements are neither cancelled nor drawn on.
 */
package melneno;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import melneno.data.player.MTSkill;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ForgeIngameGui;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import org.junit.jupiter.api.Test;

class FoodHudTest extends MTTestBase
{
	private final List<String> blits = new ArrayList<>();
	
	private boolean render(ElementType type)
	{
		// Each call starts from right_height 39 and a fresh gui that records every blit as
		// "x,y,u", and returns whether the Pre event was cancelled.
		blits.clear();
		ForgeIngameGui.right_height = 39;
		Minecraft.func_71410_x().field_71456_v = new ForgeIngameGui(Minecraft.func_71410_x()) {
			@Override public void blit(int x, int y, int u, int v, int w, int h) { blits.add(x + "," + y + "," + u); }
		};
		return post(new RenderGameOverlayEvent.Pre(0.0F, type)).isCanceled();
	}
	
	@Test
	void drawsFoodAndSaturationRowInsteadOfVanilla()
	{
		clientPlayer.func_71024_bL().func_75114_a(7);
		clientPlayer.func_71024_bL().func_75119_b(4.6F);
		assertTrue(render(ElementType.FOOD));
		assertEquals(49, ForgeIngameGui.right_height);
		// Food 7 with saturation 4.6 gives 14 icons.
		assertEquals(14, blits.size());
		assertEquals("295,201,16", blits.get(0));
		assertEquals("295,201,52", blits.get(1));
		assertEquals("271,201,61", blits.get(7));
		
		give(clientPlayer, MTSkill.foodStats);
		render(ElementType.FOOD);
		// FoodStats adds three icons after those fourteen.
		assertEquals(17, blits.size());
		assertEquals("295,201,52", blits.get(14));
		assertEquals("279,201,61", blits.get(16));
		
		// HEALTH is not cancelled, draws nothing and leaves right_height at 39.
		assertFalse(render(ElementType.HEALTH));
		assertTrue(blits.isEmpty());
		assertEquals(39, ForgeIngameGui.right_height);
	}
}
