// Stand-in for Minecraft's IParticleRenderType: a marker type only.
package net.minecraft.client.particle;

public interface IParticleRenderType {}
