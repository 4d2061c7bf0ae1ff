/*
 * Client-side particle tests that capture rendering instead of drawing. draw() swaps the
 * Tessellator's buffer for a Rec recorder, posts RenderWorldLastEvent on the client side, and puts
 * the old buffer back. Rec counts quad-mode begin calls and keeps every vertex and the last alpha,
 * so a test can read how many particles were drawn, where their centres sit, how large they are
 * and how faded. Ticks and additions also go through client(), which switches the effective side
 * to CLIENT for the call and back to SERVER afterwards.
 */
package melneno;

import static org.junit.jupiter.api.Assertions.*;

import melneno.core.MTPacketHandler;
import melneno.core.MTParticles;
import melneno.network.MTMessageAddParticle;
import melneno.util.MTUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.entity.Entity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.EffectiveSide;

import org.junit.jupiter.api.Test;

class ParticleTest extends MTTestBase
{
	private static final class Rec extends BufferBuilder
	{
		/**
		 * Every vertex position, in the order added, four per quad.
		 */
		final List<double[]> v = new ArrayList<>();
		float alpha;
		int quads;
		
		@Override
		public void func_181668_a(int mode, VertexFormat format)
		{
			// Mode 7 is GL_QUADS; the 2-quad, 8-vertex check below shows one begin call per
			// particle.
			if (mode == 7) quads++;
		}
		@Override
		public BufferBuilder func_181662_b(double x, double y, double z)
		{
			v.add(new double[] { x, y, z });
			return this;
		}
		@Override
		public BufferBuilder func_181666_a(float r, float g, float b, float a)
		{
			alpha = a;
			return this;
		}
		double[] center(int q)
		{
			double[] c = new double[3];
			// Averages the four vertices starting at index 4q: i / 3 picks the vertex and i % 3
			// the axis, each added at a quarter weight.
			for (int i = 0; i < 12; i++) c[i % 3] += v.get(4 * q + i / 3)[i % 3] / 4;
			return c;
		}
		double half()
		{
			// Distance from quad 0's first vertex to its centre, half the diagonal; only quad 0 is
			// ever measured.
			double[] c = center(0);
			double d = 0;
			for (int i = 0; i < 3; i++) d += (v.get(0)[i] - c[i]) * (v.get(0)[i] - c[i]);
			return Math.sqrt(d);
		}
	}
	
	private Rec draw()
	{
		Tessellator t = Tessellator.func_178181_a();
		BufferBuilder old = t.buffer;
		Rec r = new Rec();
		t.buffer = r;
		client(new RenderWorldLastEvent(null, 0));
		// Putting the previous buffer back keeps later rendering going to the real buffer.
		t.buffer = old;
		return r;
	}
	
	private void tick(int n)
	{
		while (n-- > 0) client(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
	
	private static void client(Event event)
	{
		client(() -> post(event));
	}
	
	private static void client(Runnable action)
	{
		EffectiveSide.set(LogicalSide.CLIENT);
		action.run();
		// Always ends back on SERVER, the side the rest of the fixture runs on.
		EffectiveSide.set(LogicalSide.SERVER);
	}
	
	private void add(MTParticles.MTParticleType type, double x, Entity entity)
	{
		// Adds the particle at (x, 0, 0) with zero motion, attached to entity when that is
		// non-null.
		client(() -> MTUtil.addParticle(clientPlayer.field_70170_p, type, x, 0, 0, 0, 0, 0, entity));
	}
	
	// One particle's draws, one a tick, until it expires.
	private List<Rec> life(MTParticles.MTParticleType type)
	{
		tick(60);
		add(type, 10, null);
		List<Rec> draws = new ArrayList<>();
		// Draws, then ticks, until a draw has no quads, so the list size counts every frame that
		// rendered, including the one before any tick.
		for (Rec r; (r = draw()).quads > 0; tick(1)) draws.add(r);
		return draws;
	}
	
	// Sent from the server and added directly; ticked at END, following the entity, expiring, drawn as quads.
	@Test
	void particlesTickFollowExpireAndDraw()
	{
		tick(60);
		// Added on the server world with the player attached, so this one reaches the client as a
		// message; SMOKE1 is added on the client directly.
		MTUtil.addParticle(world, MTParticles.SKILL_ALLOCATED, 0, 2, 0, 0, 0, 0, player);
		add(MTParticles.SMOKE1, 10, null);
		// START-phase ticks do not age particles: after 9 of them both are still drawn, at their
		// starting centres.
		for (int i = 0; i < 9; i++) client(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		Rec r = draw();
		assertEquals(2, r.quads);
		assertEquals(8, r.v.size());
		assertArrayEquals(new double[] { 0, 2, 0 }, r.center(0), 1e-6);
		assertArrayEquals(new double[] { 10, 0, 0 }, r.center(1), 1e-6);
		
		// Moving the client player to (5, 0, -1) carries the attached particle's centre to (5, 2,
		// -1) after 5 END ticks, by which time SMOKE1 has expired.
		clientPlayer.func_70107_b(5, 0, -1);
		tick(5);
		r = draw();
		assertEquals(1, r.quads);
		assertArrayEquals(new double[] { 5, 2, -1 }, r.center(0), 1e-6);
		// 5 + 45 = 50 END ticks still draw and the 51st does not, which matches the 51 draws in
		// the next test.
		tick(45);
		assertEquals(1, draw().quads);
		tick(1);
		assertEquals(0, draw().quads);
	}
	
	// Lifetime is ticksPerFrame * frames (gone on the tick after); smoke's scale curve; the skill note's fade.
	@Test
	void lifetimeScaleAndFade()
	{
		List<Rec> skill = life(MTParticles.SKILL_ALLOCATED), smoke = life(MTParticles.SMOKE2);
		assertEquals(51, skill.size());
		assertEquals(5, smoke.size());
		
		assertEquals(0.9 * Math.sqrt(2), skill.get(0).half(), 1e-5);
		// Ratios against draw 0 cancel the base size: the scale goes 0.975 → 0.996875 at draw 2
		// and → 1 at draw 4.
		assertEquals(0.996875 / 0.975, smoke.get(2).half() / smoke.get(0).half(), 1e-5);
		assertEquals(1 / 0.975, smoke.get(4).half() / smoke.get(0).half(), 1e-5);
		float[] alpha = new float[4];
		for (int i = 0; i < 4; i++) alpha[i] = skill.get(47 + i).alpha;
		// Across the last four of the 51 draws, alpha steps down by thirds from 1 to 0.
		assertArrayEquals(new float[] { 1, 2 / 3F, 1 / 3F, 0 }, alpha, 1e-6F);
	}
	
	private void send(DimensionType dimension, Entity entity)
	{
		// Builds a one-particle message for the given dimension and sends it to the joined player;
		// on the client it adds a particle only when the dimension and entity match.
		MTMessageAddParticle m = new MTMessageAddParticle(dimension);
		m.pushParticle(MTParticles.SKILL_ALLOCATED, 0, 0, 0, 0, 0, 0, entity);
		MTPacketHandler.sendTo(m, player);
	}
	
	// Unattached ones beyond 32 blocks and smoke within 3 in first person are not drawn; a dead entity ends its particle;
	// a message for another dimension, or naming an entity the client lacks, adds none.
	@Test
	void visibilityAndDeadEntity()
	{
		tick(60);
		send(DimensionType.field_223228_b_, null);
		send(DimensionType.field_223227_a_, new VillagerEntity(world));
		add(MTParticles.SKILL_ALLOCATED, 33, null);
		add(MTParticles.SKILL_ALLOCATED, 33, clientPlayer);
		add(MTParticles.SMOKE3, 2, null);
		// Of the five candidates, only the attached one at 33 is drawn: the other dimension, the
		// unknown villager, the unattached one at 33 and the smoke at 2 are not.
		assertEquals(1, draw().quads);
		Minecraft.func_71410_x().field_71474_y.field_74320_O = 1;
		// With field_74320_O at 1, the smoke at 2 is drawn as well, giving 2.
		assertEquals(2, draw().quads);
		Minecraft.func_71410_x().field_71474_y.field_74320_O = 0;
		// After func_70106_y() on the client player and one tick, the particle attached to it is
		// gone too.
		clientPlayer.func_70106_y();
		tick(1);
		assertEquals(0, draw().quads);
	}
}
