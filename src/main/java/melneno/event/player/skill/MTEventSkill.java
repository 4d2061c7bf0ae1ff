/*
 * Client-side skill handlers: a press of the skill key opens the skill table screen, and at the
 * start of each tick of the local player a pending skill note is reset to NONE and synced.
 */
package melneno.event.player.skill;

import melneno.client.gui.MTScreenSkillTable;
import melneno.core.MTKeyBindings;
import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataSkill;
import melneno.data.edata.MTEDataSkill.EMTSkillNoteType;
import melneno.util.MTClientUtil;
import melneno.util.MTClientUtil.EMTInputAction;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.TickEvent.Phase;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class MTEventSkill
{
	@SubscribeEvent
	public void onInput(InputEvent event)
	{
		Minecraft mc = Minecraft.func_71410_x();
		// Returns while field_71439_g is null, before any key state is read.
		if (mc.field_71439_g == null) return;
		
		if (!MTClientUtil.keyInput(event, MTKeyBindings.keySkillGUI, EMTInputAction.PRESSED)) return;
		
		// Opens the screen only when field_71462_r is null, so the key does nothing while another
		// screen is set.
		if (mc.field_71462_r == null)
			mc.func_147108_a(new MTScreenSkillTable());
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		if (event.phase != Phase.START) return;
		
		PlayerEntity player = event.player;
		// Other players ticking on this client are ignored; only the one equal to field_71439_g is
		// handled.
		if (player != Minecraft.func_71410_x().field_71439_g) return;
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		if (eData == null) return;
		
		// When note() is true, the note becomes a one-element array holding NONE's ordinal and
		// syncData(false) runs, so each pending note is handled once.
		if (eData.note())
		{
			eData.note.setA(new Integer[] { EMTSkillNoteType.NONE.ordinal() });
			eData.syncData(false);
		}
	}
}
