package melneno;

import static org.junit.jupiter.api.Assertions.*;

import melneno.core.MTPacketHandler;
import melneno.core.MTSounds;
import melneno.data.edata.EMTEDataID;
import melneno.data.player.MTFoodStats;
import melneno.data.player.MTSkill;
import melneno.network.*;
import melneno.util.MTEntityUtil;
import melneno.util.MTUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.EffectiveSide;

import org.junit.jupiter.api.Test;

class MessagesTest extends MTTestBase
{
	private static IAttributeInstance speed(PlayerEntity p)
	{
		return p.func_110148_a(SharedMonsterAttributes.field_111263_d);
	}
	
	// Each of the six messages, encoded, decoded and handled on the other side.
	@Test
	void sixMessages()
	{
		List<List<Object>> log = new ArrayList<>();
		ClientWorld w = new ClientWorld(DimensionType.field_223227_a_) {
			@Override
			public void func_184134_a(double x, double y, double z, SoundEvent s, SoundCategory c, float v, float p, boolean d)
			{
				log.add(Arrays.asList(s, x, y, z, c, v, p));
			}
			@Override
			public void func_195594_a(IParticleData t, double x, double y, double z, double xs, double ys, double zs)
			{
				log.add(Arrays.asList(t, x, y, z, xs, ys, zs));
			}
		};
		Minecraft.func_71410_x().field_71441_e = w;
		clientPlayer.field_70170_p = w;
		w.entities.add(clientPlayer);
		
		EffectiveSide.set(LogicalSide.CLIENT);
		give(clientPlayer, MTSkill.healing);
		speed(player).func_111121_a(MTSkill.modifier_shielding);
		MTPacketHandler.sendToServer(new MTMessageEData(clientPlayer, true, EMTEDataID.SKILL));
		MTEntityUtil.modifyAttribute(clientPlayer, SharedMonsterAttributes.field_111263_d, MTSkill.modifier_crab_2, true);
		MTPacketHandler.sendToServer(new MTMessageAddExperience(12));
		MTPacketHandler.sendToServer(new MTMessageAddExperience(-5));
		EffectiveSide.set(LogicalSide.SERVER);
		assertTrue(skills(player).get(MTSkill.healing));
		assertFalse(speed(player).func_180374_a(MTSkill.modifier_shielding));
		AttributeModifier m = speed(player).func_111127_a(MTSkill.modifier_crab_2.func_111167_a());
		assertEquals(Arrays.asList(MTSkill.modifier_crab_2.func_111166_b(), -0.3D, AttributeModifier.Operation.MULTIPLY_TOTAL),
				Arrays.asList(m.func_111166_b(), m.func_111164_d(), m.func_220375_c()));
		assertEquals(7, player.field_71067_cb);
		EffectiveSide.set(LogicalSide.CLIENT);
		MTEntityUtil.modifyAttribute(clientPlayer, SharedMonsterAttributes.field_111263_d, MTSkill.modifier_crab_2, false);
		EffectiveSide.set(LogicalSide.SERVER);
		assertFalse(speed(player).func_180374_a(MTSkill.modifier_crab_2));
		
		give(player, MTSkill.archer);
		speed(clientPlayer).func_111121_a(MTSkill.modifier_shielding);
		MTPacketHandler.sendTo(new MTMessageEData(player, false, EMTEDataID.SKILL), player);
		assertTrue(skills(clientPlayer).get(MTSkill.archer));
		assertTrue(speed(clientPlayer).func_180374_a(MTSkill.modifier_shielding));
		give(player, MTSkill.crab);
		MTPacketHandler.sendToServer(new MTMessageEData(clientPlayer));
		assertTrue(skills(clientPlayer).get(MTSkill.crab));
		assertFalse(speed(clientPlayer).func_180374_a(MTSkill.modifier_shielding));
		
		MTMessageAddParticle particles = new MTMessageAddParticle(DimensionType.field_223227_a_);
		particles.pushParticle(ParticleTypes.field_197612_e, 1, 2, 3, 0.5, 0, -1, null);
		particles.pushParticle(ParticleTypes.field_197612_e, 9, 9, 9, 0, 0, 0, new VillagerEntity(world));
		MTUtil.addParticle(particles);
		MTMessageAddParticle nether = new MTMessageAddParticle(DimensionType.field_223228_b_);
		nether.pushParticle(ParticleTypes.field_197612_e, 0, 0, 0, 0, 0, 0, null);
		MTPacketHandler.sendTo(nether, player);
		MTUtil.playSound(world, 4, 5, 6, MTSounds.ENTITY_PLAYER_SKILL_CARTOON, SoundCategory.PLAYERS, 0.5F, 1.5F);
		assertEquals(Arrays.asList(Arrays.asList(ParticleTypes.field_197612_e, 1.0, 2.0, 3.0, 0.5, 0.0, -1.0),
				Arrays.asList(MTSounds.ENTITY_PLAYER_SKILL_CARTOON, 4.0, 5.0, 6.0, SoundCategory.PLAYERS, 0.5F, 1.5F)), log);
		
		MTFoodStats food = (MTFoodStats)clientPlayer.func_71024_bL();
		MTPacketHandler.sendTo(new MTMessageUpdateFoodStats(player, 15, 3F, 2.5F), player);
		food.displayTicks = 5;
		MTPacketHandler.sendTo(new MTMessageUpdateFoodStats(player, 14, 2F, 3F), player);
		assertEquals(Arrays.asList(14, 2F, 2.5F, 3F, 0), Arrays.asList(food.func_75116_a(), food.func_75115_e(),
				food.lastDisplayExhaustionLevel, food.displayExhaustionLevel, food.displayTicks));
	}
	
	// sendToNear: the radius boundary is excluded, 0 means no limit; dimension null means any; exclusions.
	@Test
	void sendToNear()
	{
		player.func_70107_b(3, 4, 12);
		assertFalse(reaches(13, DimensionType.field_223227_a_));
		assertTrue(reaches(13.001, DimensionType.field_223227_a_));
		assertTrue(reaches(0, DimensionType.field_223227_a_));
		assertFalse(reaches(0, DimensionType.field_223228_b_));
		assertTrue(reaches(0, null));
		assertFalse(reaches(0, null, player));
		assertTrue(reaches(0, null, new ServerPlayerEntity(world)));
	}
	
	private boolean reaches(double radius, DimensionType dimension, ServerPlayerEntity... excluded)
	{
		clientPlayer.func_71024_bL().func_75114_a(20);
		MTPacketHandler.sendToNear(new MTMessageUpdateFoodStats(player, 5, 0, 0), 0, 0, 0, radius, dimension, excluded);
		return clientPlayer.func_71024_bL().func_75116_a() == 5;
	}
}
