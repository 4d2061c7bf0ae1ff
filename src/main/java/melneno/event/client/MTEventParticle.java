/*
 * Runs a client-side particle system kept per dimension. addParticle builds a particle by
 * reflection and files it under the world's dimension type. The client tick handler advances
 * particles and drops dead ones, and the render handler draws each particle that should render,
 * with blending on and depth writes off. Both handlers share the static map, and the tick handler
 * removes every dimension list except the current world's, so particles do not carry over to
 * another dimension.
 */
package melneno.event.client;

import com.mojang.blaze3d.platform.GlStateManager;

import melneno.client.particle.AMTParticle;
import melneno.core.MTParticles;
import melneno.util.MTUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public final class MTEventParticle {

	/**
	 * Lists are created on first use by getParticles and are trimmed only by onClientTick.
	 */
	private static final Map<DimensionType, List<AMTParticle>> PARTICLES = new HashMap<>();

	private static List<AMTParticle> getParticles(World world) {
		DimensionType type = world.func_201675_m().func_186058_p();
		if (!PARTICLES.containsKey(type)) {
			PARTICLES.put(type, new ArrayList<AMTParticle>());
		}
		return PARTICLES.get(type);
	}

	public static void addParticle(World world, MTParticles.MTParticleType particleType, double x, double y, double z,
			double xSpeed, double ySpeed, double zSpeed, Entity entity) {
		// A null result is skipped, so a particle type that cannot be built is dropped without
		// error.
		AMTParticle particle = MTUtil.newInstance(particleType.getConstructor(), world, x, y, z, xSpeed, ySpeed, zSpeed,
				entity);
		if (particle != null) {
			getParticles(world).add(particle);
		}

	}

	/**
	 * Static, so the last unpaused value survives from frame to frame.
	 */
	private static float renderPartialTicksPaused = 0F;

	@SubscribeEvent
	public void onRenderWorldLast(RenderWorldLastEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		ActiveRenderInfo activeRenderInfo = mc.field_71460_t.func_215316_n();
		TextureManager textureManager = mc.func_110434_K();
		float partialTicks;

		// Keep the last partial ticks while paused so particles don't jitter
		if (mc.func_147113_T()) {
			partialTicks = renderPartialTicksPaused;
		} else {
			renderPartialTicksPaused = partialTicks = mc.func_184121_ak();
		}

		// 0.017453292 is pi/180, which turns the camera's degree angles into radians; the five
		// values below are passed to every particle for orienting its quad.
		float rotationX = MathHelper.func_76134_b(activeRenderInfo.func_216778_f() * 0.017453292F);
		float rotationYZ = MathHelper.func_76126_a(activeRenderInfo.func_216778_f() * 0.017453292F);
		float rotationXY = -rotationYZ
				* MathHelper.func_76126_a(activeRenderInfo.func_216777_e() * 0.017453292F);
		float rotationXZ = rotationX
				* MathHelper.func_76126_a(activeRenderInfo.func_216777_e() * 0.017453292F);
		float rotationZ = MathHelper.func_76134_b(activeRenderInfo.func_216777_e() * 0.017453292F);

		GlStateManager.color4f(1F, 1F, 1F, 1F);

		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferbuilder = tessellator.func_178180_c();

		RenderHelper.func_74518_a();
		GlStateManager.depthMask(false);
		GlStateManager.enableBlend();
		GlStateManager.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
		// 516 is GL_GREATER and 0.003921569 is 1/255, so any fragment with nonzero alpha passes;
		// the threshold is set back to 0.1 at the end.
		GlStateManager.alphaFunc(516, 0.003921569F);

		List<AMTParticle> _particles = MTEventParticle.getParticles(mc.field_71441_e);
		// Iterating over an array copy means a particle added during rendering cannot trigger a
		// ConcurrentModificationException.
		AMTParticle[] particles = _particles.toArray(new AMTParticle[_particles.size()]);

		for (AMTParticle particle : particles) {
			if (particle.shouldRender()) {
				// Each particle gets its own begin and draw pair because each binds its own
				// texture; mode 7 is GL_QUADS.
				bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181704_d);
				textureManager.func_110577_a(particle.resourceLocation);
				particle.func_180434_a(bufferbuilder, activeRenderInfo, partialTicks, rotationX, rotationZ, rotationYZ,
						rotationXY, rotationXZ);
				tessellator.func_78381_a();
			}
		}

		// Undoes the depth, blend and alpha state changed above so that later rendering is not
		// affected.
		GlStateManager.depthMask(true);
		GlStateManager.disableBlend();
		GlStateManager.alphaFunc(516, 0.1F);
	}

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		// Only the END phase is handled, so particles advance once per tick.
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		Minecraft mc = Minecraft.func_71410_x();
		// Nothing advances while paused or while no world is loaded, which matches the frozen
		// partial ticks used in rendering.
		if (mc != null && mc.field_71441_e != null && !mc.func_147113_T()) {
			Iterator<DimensionType> itType = PARTICLES.keySet().iterator();

			while (itType.hasNext()) {
				DimensionType type = itType.next();

				// Drop particles of dimensions the player is no longer in
				if (mc.field_71441_e.func_201675_m().func_186058_p() != type) {
					itType.remove();
					continue;
				}

				// In this branch the key equals the current world's dimension, so this is the same
				// list that the key refers to.
				Iterator<AMTParticle> itParticle = MTEventParticle.getParticles(mc.field_71441_e).iterator();

				while (itParticle.hasNext()) {
					AMTParticle particle = itParticle.next();

					particle.baseTick();

					// A particle reporting false from func_187113_k is removed right after its
					// last baseTick.
					if (!particle.func_187113_k()) {
						itParticle.remove();
					}
				}
			}
		}
	}
}
