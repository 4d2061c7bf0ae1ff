// Stand-in for Minecraft's IParticleData: a particle type with its parameters.
package net.minecraft.particles;

import net.minecraft.network.PacketBuffer;

public interface IParticleData {
    ParticleType<?> func_197554_b();
    void func_197553_a(PacketBuffer buffer);
    String func_197555_a();
}
