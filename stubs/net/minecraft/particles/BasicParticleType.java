// Stand-in for Minecraft's BasicParticleType: a particle type without parameters, named.
package net.minecraft.particles;

import net.minecraft.network.PacketBuffer;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    private final String name;
    public BasicParticleType(String name) { this.name = name; }
    public BasicParticleType func_197554_b() { return this; }
    public void func_197553_a(PacketBuffer buffer) {}
    public String func_197555_a() { return name; }
}
