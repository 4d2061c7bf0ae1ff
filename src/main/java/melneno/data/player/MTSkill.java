/*
 * Lists every skill as an enum constant and holds the movement-speed attribute modifiers that
 * skill code adds and removes. ordinal() is the button index in the skill table and the skill
 * index in notes, so reordering or inserting constants shifts those indices. Every modifier uses
 * MULTIPLY_TOTAL, so each scales the final speed by 1 + amount.
 */
package melneno.data.player;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;

/**
 * Every skill a player can hold; MTEDataSkill keeps one flag per constant, keyed by its name.
 */
public enum MTSkill {
    alchemist, aquatic, archer, assassin, attackC, attackL, attackM, attackP, attackR,
    breeding, cartoon, casual, charisma, coward, crab, criticalMinus, criticalPlus,
    decoy, defender, detonation, efficiency, exhaustion, experience, farming, fastEating,
    fighter, foodArmor, foodStats, gardener, gathering, glutton, hated, healing, highJump,
    indifferent, knockback, link, lure, mending, miner, mole, morphing, patron,
    resistanceA, resistanceE, resistanceF, resistanceG, resistanceP, shielding, slowEating,
    /**
     * static_ carries an underscore because static is a reserved word in Java.
     */
    smelter, spectral, stable, stamina, static_, stealth, striker, sweepMinus, sweepPlus,
    uniform, vulnerableA, vulnerableE, vulnerableF, vulnerableG, vulnerableI, vulnerableL,
    vulnerableP, vulnerableW, weakC, weakM, weakP, weakS;

    // Movement speed modifiers; MTEventSkillFOV divides out 1 + amount (x5, x2.3, x0.7).
    public static final AttributeModifier modifier_shielding = newModifier("c9a3e1f0-4b2d-4c61-9a57-1d3e5f7a9b01", "shielding", 4.0D);
    /**
     * crab_1 and crab_2 are removed together; with both present the multipliers combine to 2.3 x
     * 0.7 = 1.61 times the speed.
     */
    public static final AttributeModifier modifier_crab_1 = newModifier("c9a3e1f0-4b2d-4c61-9a57-1d3e5f7a9b02", "crab_1", 1.3D);
    public static final AttributeModifier modifier_crab_2 = newModifier("c9a3e1f0-4b2d-4c61-9a57-1d3e5f7a9b03", "crab_2", -0.3D);
    // Indexed by the number of armor pieces worn.
    public static final AttributeModifier[] modifier_casual = {
            newModifier("c9a3e1f0-4b2d-4c61-9a57-1d3e5f7a9b10", "casual_0", 0.2D),
            newModifier("c9a3e1f0-4b2d-4c61-9a57-1d3e5f7a9b11", "casual_1", 0.1D),
            newModifier("c9a3e1f0-4b2d-4c61-9a57-1d3e5f7a9b12", "casual_2", 0.0D),
            newModifier("c9a3e1f0-4b2d-4c61-9a57-1d3e5f7a9b13", "casual_3", -0.1D),
            newModifier("c9a3e1f0-4b2d-4c61-9a57-1d3e5f7a9b14", "casual_4", -0.2D)
    };

    /**
     * Each fixed UUID lets removal find the same modifier again, so every constant needs a
     * distinct one.
     */
    private static AttributeModifier newModifier(String uuid, String name, double amount) {
        return new AttributeModifier(UUID.fromString(uuid), "melneno." + name, amount, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
