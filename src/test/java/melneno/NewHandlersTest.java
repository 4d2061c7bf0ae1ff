/*
 * Tests for handlers added with several newer skills: an upward jump boost, villager offer demand
 * restored ten minutes after a patron's visit, damage paid from food, and eating slowed on
 * alternate ticks. Each test gives the skill, posts the matching Forge event, and reads back
 * motion, offer demand, food, health or use duration.
 */
package melneno;

import static melneno.data.player.MTSkill.*;
import static org.junit.jupiter.api.Assertions.*;

import melneno.util.MTUtil;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class NewHandlersTest extends MTTestBase
{
	@Test
	void highJumpRaisesUpwardMotion()
	{
		give(player, highJump);
		player.func_213293_j(0.2, 0.42, 0.1);
		post(new LivingEvent.LivingJumpEvent(player));
		// Only the vertical part changes: 0.42 becomes 0.63, 1.5 times as much, while x stays 0.2.
		assertEquals(0.63, player.func_213322_ci().field_72448_b, 1e-9);
		assertEquals(0.2, player.func_213322_ci().field_72450_a, 1e-9);
	}
	
	@Test
	void patronDemandsComeBackAfterTenMinutes()
	{
		VillagerEntity villager = new VillagerEntity(world);
		world.func_217376_c(villager);
		MerchantOffer offer = new MerchantOffer(3);
		villager.func_213706_dY().add(offer);
		give(player, patron);
		post(new PlayerInteractEvent.EntityInteract(player, Hand.MAIN_HAND, villager));
		// Demand is raised by reflection after the visit, to stand for trading that pushed it up.
		MTUtil.setValue(MerchantOffer.class, offer, "demand", "field_222230_h", 9);
		// 11999 updates are one short, so demand is still 9; the 12000th, ten minutes at 20 ticks
		// a second, restores the 3 recorded at the visit.
		for (int i = 0; i < 11999; i++) post(new LivingEvent.LivingUpdateEvent(villager));
		assertEquals(9, offer.func_225482_k());
		post(new LivingEvent.LivingUpdateEvent(villager));
		assertEquals(3, offer.func_225482_k());
		
		// a later visit remembers the demand of then
		MTUtil.setValue(MerchantOffer.class, offer, "demand", "field_222230_h", 5);
		// The second visit, made at demand 5, replaces the remembered value, so after 12000 more
		// updates demand returns to 5, not 3.
		post(new PlayerInteractEvent.EntityInteract(player, Hand.MAIN_HAND, villager));
		MTUtil.setValue(MerchantOffer.class, offer, "demand", "field_222230_h", 9);
		for (int i = 0; i < 12000; i++) post(new LivingEvent.LivingUpdateEvent(villager));
		assertEquals(5, offer.func_225482_k());
	}
	
	@Test
	void foodArmorPaysDamageFromFood()
	{
		give(player, foodArmor);
		player.func_71024_bL().func_75114_a(3);
		player.func_70097_a(DamageSource.field_76379_h, 5.0F);
		// Food level 3 pays for 3 of the 5 damage; the other 2 come off health, 20 → 18.
		assertEquals(0, player.func_71024_bL().func_75116_a());
		assertEquals(18.0F, player.func_110143_aJ());
	}
	
	@Test
	void slowEatingAddsATickEveryOtherTick()
	{
		give(player, slowEating);
		ItemStack food = new ItemStack(new Item(UseAction.EAT));
		int[] durations = new int[2];
		for (int t = 0; t < 2; t++)
		{
			// field_70173_aa 0 and 1 act as an even and an odd tick; only the even one gets the
			// extra tick, 21 against 20.
			player.field_70173_aa = t;
			durations[t] = post(new LivingEntityUseItemEvent.Tick(player, food, 20)).getDuration();
		}
		assertArrayEquals(new int[] { 21, 20 }, durations);
	}
}
