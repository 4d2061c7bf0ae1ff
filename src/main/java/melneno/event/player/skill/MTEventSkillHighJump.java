/*
 * Scales a jump's vertical motion by 1.5 for any living entity whose skill data holds highJump.
 * The motion change runs on both sides, while the sound is played only from the server.
 */
package melneno.event.player.skill;

import melneno.core.MTSounds;
import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataSkill;
import melneno.data.player.MTSkill;
import melneno.util.MTUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MTEventSkillHighJump {

    @SubscribeEvent
    public void onLivingJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity entity = event.getEntityLiving();
        MTEDataSkill eData = EMTEDataID.SKILL.getData(entity);
        // Entities without skill data give null and are skipped.
        if (eData == null || !eData.get(MTSkill.highJump)) return;
        // 1.5 times the upward motion of the jump.
        entity.func_213317_d(entity.func_213322_ci().func_216372_d(1.0D, 1.5D, 1.0D));
        // The world is not remote only on the server, so just one side plays the sound.
        if (!entity.field_70170_p.field_72995_K) {
            MTUtil.playSound(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v,
                    MTSounds.ENTITY_PLAYER_SKILL_HIGHJUMP, SoundCategory.PLAYERS, 1.0F, 1.0F);
        }
    }

}
