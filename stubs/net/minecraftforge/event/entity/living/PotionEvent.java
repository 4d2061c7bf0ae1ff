// Stand-in for Forge's PotionEvent: the effect being applied.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;

public class PotionEvent extends LivingEvent {
    private final EffectInstance effect;

    public PotionEvent(LivingEntity entity, EffectInstance effect) { super(entity); this.effect = effect; }

    public EffectInstance getPotionEffect() { return effect; }

    public static class PotionApplicableEvent extends PotionEvent {
        public PotionApplicableEvent(LivingEntity entity, EffectInstance effect) { super(entity, effect); }
    }
}
