package melneno.data.edata;

import melneno.core.MTConstants;
import melneno.core.MTParticles;
import melneno.core.MTSounds;
import melneno.data.player.MTSkill;
import melneno.util.MTUtil;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import lombok.val;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;

public final class MTEDataSkill extends AMTEData {

    /**
     * One boolean entry per skill, named after the constant, so renaming a constant changes its
     * key.
     */
    private final Map<MTSkill, AMTEDEntry.MTEDEBoolean> skills = new EnumMap<>(MTSkill.class);
    /**
     * {type ordinal, skill ordinal}; the owner's client shows a pending note once, then resets it
     * to {NONE}.
     */
    public final AMTEDEntry.MTEDEIntegerArray note = new AMTEDEntry.MTEDEIntegerArray(this, "note", new Integer[]{EMTSkillNoteType.NONE.ordinal()});

    public final AMTEDEntry.MTEDEInteger var_aquatic = new AMTEDEntry.MTEDEInteger(this, "var_aquatic", 300);
    public final AMTEDEntry.MTEDEInteger var_casual = new AMTEDEntry.MTEDEInteger(this, "var_casual", 0);
    public final AMTEDEntry.MTEDEBoolean var_vulnerableF = new AMTEDEntry.MTEDEBoolean(this, "var_vulnerableF", false);
    public boolean var_link = false;
    // Cartoon targets and their remaining ticks; not an entry, so never saved or synced.
    public final Map<LivingEntity, Integer> effectContexts = new HashMap<>();

    public MTEDataSkill(Entity entity, EMTEDataID<?> dataID) {
        super(entity, dataID);
        // Every skill gets an entry here, so get() and set() never meet a missing key.
        for (val skill : MTSkill.values()) {
            this.skills.put(skill, new AMTEDEntry.MTEDEBoolean(this, skill.name(), false));
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void onSpawn(EMTSpawnType spawnType, @Nullable PlayerEntity oldPlayer) {

    }

    /**
     * Takes off the speed modifiers of skills no longer held, and puts the casual one for the
     * stored armor count back while casual is held.
     */
    @Override
    public void activate() {
        // The entity must be a PlayerEntity, or this cast throws.
        val speed = ((PlayerEntity) this.entity).func_110148_a(SharedMonsterAttributes.field_111263_d);
        // Modifiers are removed by their fixed UUID; activate() never adds the shielding or crab
        // ones, it only removes them.
        if (!this.get(MTSkill.shielding)) speed.func_111124_b(MTSkill.modifier_shielding);
        if (!this.get(MTSkill.crab)) {
            speed.func_111124_b(MTSkill.modifier_crab_1);
            speed.func_111124_b(MTSkill.modifier_crab_2);
        }
        // All five casual modifiers come off before one goes on, so at most the current count's
        // modifier remains.
        for (val modifier : MTSkill.modifier_casual) speed.func_111124_b(modifier);
        // var_casual must stay within 0 to 4, the indices of modifier_casual, or this throws.
        if (this.get(MTSkill.casual)) speed.func_111121_a(MTSkill.modifier_casual[this.var_casual.get()]);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////

    public boolean get(MTSkill skill) {
        return this.skills.get(skill).get();
    }

    public void set(MTSkill skill, boolean value) {
        this.skills.get(skill).set(value);
    }

    public enum EMTSkillNoteType {
        NONE, ALLOCATED
    }

    /**
     * Shows a pending note to the local player; false when there is none.
     */
    public boolean note() {
        // Index 0 is the type; the reset value {NONE} has no index 1, so it is read only after
        // this check.
        if (this.note.getE(0) == EMTSkillNoteType.NONE.ordinal()) return false;
        // Index 1 must be a valid MTSkill ordinal.
        val skill = MTSkill.values()[this.note.getE(1)];
        val player = (PlayerEntity) this.entity;
        MTUtil.notify(player, false, MTConstants.NOTE + "Skill allocated: %s", skill.name());
        MTUtil.playSound(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                MTSounds.ENTITY_PLAYER_SKILL_ALLOCATED, SoundCategory.PLAYERS, 1.0F, 1.0F);
        MTUtil.addParticle(player.field_70170_p, MTParticles.SKILL_ALLOCATED,
                0.0D, player.func_213302_cg() + 0.5D, 0.0D, 0.0D, 0.0D, 0.0D, player);
        return true;
    }

    public int getCountArmor() {
        int count = 0;
        for (val slot : EquipmentSlotType.values()) {
            // Only the four armor slots count, so the result is 0 to 4 and can index
            // MTSkill.modifier_casual.
            if (slot.func_188453_a() == EquipmentSlotType.Group.ARMOR
                    && !((PlayerEntity) this.entity).func_184582_a(slot).func_190926_b()) ++count;
        }
        return count;
    }

    /**
     * Static blocks every effect but glowing while charisma is also held, so charisma keeps
     * working.
     */
    public boolean isStaticEffective(Effect effect) {
        return !(effect == Effects.field_188423_x && this.get(MTSkill.charisma));
    }

}
