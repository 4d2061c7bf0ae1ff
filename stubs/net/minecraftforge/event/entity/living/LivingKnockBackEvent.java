// Stand-in for Forge's LivingKnockBackEvent: attacker, strength and direction.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

public class LivingKnockBackEvent extends LivingEvent {
    private final Entity attacker;
    /**
     * Forge offers setters for strength and both ratios; this stub has none.
     */
    private float strength;
    private final double ratioX, ratioZ;

    public LivingKnockBackEvent(LivingEntity target, Entity attacker, float strength, double ratioX, double ratioZ) {
        super(target);
        this.attacker = attacker;
        this.strength = strength;
        this.ratioX = ratioX;
        this.ratioZ = ratioZ;
    }

    public Entity getAttacker() { return attacker; }
    public float getStrength() { return strength; }
    public double getRatioX() { return ratioX; }
    public double getRatioZ() { return ratioZ; }
}
