// Stand-in for Minecraft's ParticleTypes: the particle constants the mod names.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197612_e = new BasicParticleType("minecraft:bubble");
    public static final BasicParticleType field_197615_h = new BasicParticleType("minecraft:damage_indicator");
}
