// Stand-in for Minecraft's SoundType: volume, pitch and fall sound.
package net.minecraft.block;

import net.minecraft.util.SoundEvent;

public class SoundType {
    /**
     * The fall sound is null here, while the game's STONE has a stone fall sound.
     */
    public static final SoundType STONE = new SoundType(1.0F, 1.0F, null);
    private final float volume, pitch;
    private final SoundEvent fallSound;

    public SoundType(float volume, float pitch, SoundEvent fallSound) {
        this.volume = volume; this.pitch = pitch; this.fallSound = fallSound;
    }

    public float func_185843_a() { return volume; }
    public float func_185847_b() { return pitch; }
    public SoundEvent func_185842_g() { return fallSound; }
}
