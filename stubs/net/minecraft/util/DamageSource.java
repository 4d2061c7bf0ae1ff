// Stand-in for Minecraft's DamageSource: type name, flags and the sources the mod names.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.Explosion;

public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").fire();
    public static final DamageSource field_76371_c = new DamageSource("lava").fire();
    public static final DamageSource field_76369_e = new DamageSource("drown");
    public static final DamageSource field_76366_f = new DamageSource("starve");
    public static final DamageSource field_76379_h = new DamageSource("fall");
    public static final DamageSource field_76376_m = new DamageSource("magic");

    public final String field_76373_n;
    private boolean fire, explosion;

    public DamageSource(String type) { field_76373_n = type; }

    private DamageSource fire() { fire = true; return this; }

    public static DamageSource func_76365_a(PlayerEntity player) { return new EntityDamageSource("player", player); }
    public static DamageSource func_76358_a(LivingEntity mob) { return new EntityDamageSource("mob", mob); }
    /**
     * Ignores the explosion, so no placer becomes the source, unlike Minecraft, which names it.
     */
    public static DamageSource func_94539_a(Explosion explosion) {
        DamageSource source = new DamageSource("explosion");
        source.explosion = true;
        return source;
    }

    public Entity func_76346_g() { return null; }
    public boolean func_94541_c() { return explosion; }
    public boolean func_76347_k() { return fire; }
    /**
     * Sets no flag in this stub, unlike Minecraft, where armor is then bypassed.
     */
    public DamageSource func_76348_h() { return this; }
    public DamageSource func_151518_m() { return this; }
    public ITextComponent func_151519_b(LivingEntity victim) {
        return new TranslationTextComponent("death.attack." + field_76373_n, victim.func_145748_c_());
    }
}
