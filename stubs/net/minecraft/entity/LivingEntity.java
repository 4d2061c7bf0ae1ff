// Stand-in for Minecraft's LivingEntity: health, hurt/damage events, knockback, effects, attributes and equipment.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.Event;

public class LivingEntity extends Entity {
    public int field_70172_ad;
    private final Random rand = new Random();
    private final AbstractAttributeMap attributes = new AbstractAttributeMap();
    private final Map<Effect, EffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health;

    public LivingEntity(World world) {
        super(world);
        attributes.func_111150_b(SharedMonsterAttributes.field_111267_a);
        attributes.func_111150_b(SharedMonsterAttributes.field_111263_d);
        attributes.func_111150_b(SharedMonsterAttributes.field_111264_e);
        attributes.func_111150_b(SharedMonsterAttributes.field_188790_f);
        attributes.func_111150_b(SharedMonsterAttributes.field_111265_b);
        health = func_110138_aP();
    }

    @Override public boolean func_70089_S() { return super.func_70089_S() && health > 0.0F; }
    @Override public boolean func_70067_L() { return func_70089_S(); }
    public Random func_70681_au() { return rand; }

    public float func_110143_aJ() { return health; }
    public void func_70606_j(float h) { health = Math.max(0.0F, Math.min(h, func_110138_aP())); }
    public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Skips the attack event, invulnerability, the hurt-resistance window, armor, resistance
        // and absorption; Minecraft reduces the amount between the hurt and damage events, and
        // this code subtracts what the damage event leaves.
        if (field_70170_p.field_72995_K) return false;
        field_70172_ad = 20;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        health = Math.max(0.0F, health - damage.getAmount());
        return true;
    }

    /**
     * Minecraft also checks knockback resistance, halves the old horizontal motion and lifts an
     * entity on the ground; here the normalized push times strength is simply taken off the
     * motion.
     */
    public void func_70653_a(Entity attacker, float strength, double x, double z) {
        LivingKnockBackEvent e = new LivingKnockBackEvent(this, attacker, strength, x, z);
        if (MinecraftForge.EVENT_BUS.post(e)) return;
        double len = Math.sqrt(e.getRatioX() * e.getRatioX() + e.getRatioZ() * e.getRatioZ());
        double nx = len == 0.0D ? 0.0D : e.getRatioX() / len, nz = len == 0.0D ? 0.0D : e.getRatioZ() / len, s = e.getStrength();
        Vec3d m = func_213322_ci();
        func_213293_j(m.field_72450_a - nx * s, m.field_72448_b, m.field_72449_c - nz * s);
    }

    /**
     * Replaces any existing instance of the effect; Minecraft combines it with the active one and
     * posts an added-effect event.
     */
    public boolean func_195064_c(EffectInstance effect) {
        PotionEvent.PotionApplicableEvent e = new PotionEvent.PotionApplicableEvent(this, effect);
        MinecraftForge.EVENT_BUS.post(e);
        if (e.getResult() == Event.Result.DENY) return false;
        effects.put(effect.func_188419_a(), effect);
        return true;
    }
    public EffectInstance func_70660_b(Effect effect) { return effects.get(effect); }
    public boolean func_70644_a(Effect effect) { return effects.containsKey(effect); }
    public EffectInstance func_184596_c(Effect effect) { return effects.remove(effect); }

    public IAttributeInstance func_110148_a(IAttribute attribute) { return attributes.func_111151_a(attribute); }
    public AbstractAttributeMap func_110140_aT() { return attributes; }

    public ItemStack func_184582_a(EquipmentSlotType slot) { return equipment.getOrDefault(slot, ItemStack.field_190927_a); }
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack func_184614_ca() { return func_184582_a(EquipmentSlotType.MAINHAND); }
    public ItemStack func_184586_b(Hand hand) { return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND); }
    public void func_184611_a(Hand hand, ItemStack stack) { func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack); }

    public boolean func_70617_f_() { return false; }
    public boolean func_70648_aU() { return false; }
    public float func_70689_ay() { return (float) func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(); }
    public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; }
    public void func_130011_c(Entity e) {}
    public void func_71001_a(Entity e, int count) {}
    public void func_213334_d(Hand hand) {}
    public void func_184609_a(Hand hand) {}
    public Hand func_184600_cs() { return Hand.MAIN_HAND; }
    public boolean func_184587_cr() { return false; }
    public ItemStack func_184607_cu() { return ItemStack.field_190927_a; }
    public int func_184612_cw() { return 0; }
    public double func_213340_A(Entity e) { return 1.0D; }
}
