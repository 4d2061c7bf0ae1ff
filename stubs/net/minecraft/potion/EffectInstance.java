// Stand-in for Minecraft's EffectInstance: effect, duration, amplifier, flags.
package net.minecraft.potion;

public class EffectInstance {
    private final Effect effect;
    private int field_76460_b;
    private final int amplifier;
    private final boolean ambient, showParticles;

    public EffectInstance(Effect effect, int duration) { this(effect, duration, 0, false, true); }
    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect; field_76460_b = duration; this.amplifier = amplifier; this.ambient = ambient; this.showParticles = showParticles;
    }
    public EffectInstance(EffectInstance other) { this(other.effect, other.field_76460_b, other.amplifier, other.ambient, other.showParticles); }

    public Effect func_188419_a() { return effect; }
    public int func_76459_b() { return field_76460_b; }
    public int func_76458_c() { return amplifier; }
}
