/*
 * Damage source named "coward" that keeps the mob it is charged to, so its message can name both
 * the victim and that mob.
 */
package melneno.data.damage;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

@SuppressWarnings("NullableProblems")
public final class MTDamageSourceCoward extends DamageSource {

    public final MobEntity damageSourceEntity;

    public MTDamageSourceCoward(MobEntity damageSourceEntity) {
        super("coward");
        this.damageSourceEntity = damageSourceEntity;
        // Bypass armor and make the damage absolute
        this.func_76348_h();
        this.func_151518_m();
    }

    @Override
    public ITextComponent func_151519_b(LivingEntity entityLivingBaseIn) {
        // The translation key is "death.attack." plus field_76373_n; the victim's component fills
        // the first argument and the stored mob's component fills the second.
        return new TranslationTextComponent("death.attack." + this.field_76373_n, entityLivingBaseIn.func_145748_c_(), damageSourceEntity.func_145748_c_());
    }

}
