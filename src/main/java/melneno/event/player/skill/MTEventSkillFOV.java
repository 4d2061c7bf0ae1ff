/*
 * Drives the shielding and crab skills through modifiers on the field_111263_d attribute and sets
 * the client FOV from them. With shielding, starting to use a BLOCK item adds the shielding
 * modifier and shortens the use by 4, and stopping removes it. On each client input update, the
 * shielding modifier is dropped when not blocking, and crab switches between two modifiers by
 * input direction. The FOV handler reads which of the three modifiers are present to rescale FOV.
 */
package melneno.event.player.skill;

import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataSkill;
import melneno.data.player.MTSkill;
import melneno.util.MTEntityUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BowItem;
import net.minecraft.item.UseAction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MTEventSkillFOV
{
	@SubscribeEvent
	public void onItemUseStart(LivingEntityUseItemEvent.Start event)
	{
		UseAction action = event.getItem().func_77975_n();
		// Only items whose use action is BLOCK count.
		if (action != UseAction.BLOCK) return;
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		if ((eData == null) || !eData.get(MTSkill.shielding)) return;
		
		PlayerEntity player = (PlayerEntity) eData.entity;
		MTEntityUtil.modifyAttribute(player, SharedMonsterAttributes.field_111263_d, MTSkill.modifier_shielding, true);
		// Duration is set to 4 less than the event's value.
		event.setDuration(event.getDuration() - 4);
	}
	
	@SubscribeEvent
	public void onItemUseStop(LivingEntityUseItemEvent.Stop event)
	{
		UseAction action = event.getItem().func_77975_n();
		if (action != UseAction.BLOCK) return;
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		if ((eData == null) || !eData.get(MTSkill.shielding)) return;
		
		PlayerEntity player = (PlayerEntity) eData.entity;
		MTEntityUtil.modifyAttribute(player, SharedMonsterAttributes.field_111263_d, MTSkill.modifier_shielding, false);
	}
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onInputUpdate(InputUpdateEvent event)
	{
		// Uses field_71439_g on every input update.
		ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		// Blocking can end with no Stop event (item switched, shield disabled); the shielding
		// modifier goes then too.
		if ((eData != null) && !(player.func_184587_cr() && player.func_184607_cu().func_77975_n() == UseAction.BLOCK))
			MTEntityUtil.modifyAttribute(player, SharedMonsterAttributes.field_111263_d, MTSkill.modifier_shielding, false);
		if ((eData == null) || !eData.get(MTSkill.crab)) return;
		
		IAttribute attr = SharedMonsterAttributes.field_111263_d;
		// Any nonzero field_192832_b counts as forward and any nonzero field_78902_a as strafing.
		boolean forward = player.field_71158_b.field_192832_b != 0.0F;
		boolean strafe = player.field_71158_b.field_78902_a != 0.0F;
		// Crab: pure strafing applies modifier 1 and pure forward movement applies modifier 2, each
		// removing the other; any other input removes both.
		if (strafe && !forward)
		{
			MTEntityUtil.modifyAttribute(player, attr, MTSkill.modifier_crab_2, false);
			MTEntityUtil.modifyAttribute(player, attr, MTSkill.modifier_crab_1, true);
		}
		else if (forward && !strafe)
		{
			MTEntityUtil.modifyAttribute(player, attr, MTSkill.modifier_crab_1, false);
			MTEntityUtil.modifyAttribute(player, attr, MTSkill.modifier_crab_2, true);
		}
		else
		{
			MTEntityUtil.modifyAttribute(player, attr, MTSkill.modifier_crab_1, false);
			MTEntityUtil.modifyAttribute(player, attr, MTSkill.modifier_crab_2, false);
		}
	}
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onFOVUpdate(FOVUpdateEvent event)
	{
		ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		if ((eData == null) || (!eData.get(MTSkill.shielding) && !eData.get(MTSkill.crab))) return;
		
		IAttribute attr = SharedMonsterAttributes.field_111263_d;
		// Only the presence of each modifier is read, not its amount.
		boolean shielding = player.func_110148_a(attr).func_180374_a(MTSkill.modifier_shielding);
		boolean strafe = player.func_110148_a(attr).func_180374_a(MTSkill.modifier_crab_1);
		boolean forward = player.func_110148_a(attr).func_180374_a(MTSkill.modifier_crab_2);
		// Shielding alone gives 0.2, strafing alone about 0.435, forward alone about 1.43,
		// shielding with forward about 0.286; a scale of exactly 1.0 means no modifier, and the
		// event is left unchanged.
		float scale = 1.0F;
		if (shielding) scale /= 5.0F;
		if (strafe) scale /= 2.3F;
		if (forward) scale /= 0.7F;
		if (scale == 1.0F) return;
		
		float fov = 1.0F;
		// Multiplied by 1.1 when field_75100_b is true.
		if (player.field_71075_bZ.field_75100_b) fov *= 1.1F;
		IAttributeInstance movementAttr = player.func_110148_a(SharedMonsterAttributes.field_111263_d);
		// Example: attribute 0.1, scale 0.2 and func_75094_b 0.1 give (0.2 + 1) / 2 = 0.6.
		fov = (float) (fov * ((movementAttr.func_111126_e() * scale / (double) player.field_71075_bZ.func_75094_b() + 1.0D) / 2.0D));
		// A zero func_75094_b divisor, NaN or infinite result resets fov to 1.0.
		if ((player.field_71075_bZ.func_75094_b() == 0.0F) || Float.isNaN(fov) || Float.isInfinite(fov)) fov = 1.0F;
		if (player.func_184587_cr() && (player.func_184607_cu().func_77973_b() instanceof BowItem))
		{
			// draw is ticks over 20, squared below 1 and capped at 1: 10 ticks give 0.25 and fov
			// times 0.9625; 20 or more give times 0.85.
			int useTicks = player.func_184612_cw();
			float draw = (float) useTicks / 20.0F;
			
			if (draw > 1.0F)
				draw = 1.0F;
			else
				draw *= draw;
			fov *= 1.0F - draw * 0.15F;
		}
		// The event's new FOV is replaced outright by this value.
		event.setNewfov(fov);
	}
}
