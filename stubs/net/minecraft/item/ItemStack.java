// Stand-in for Minecraft's ItemStack: item, count, damage and an enchantment map.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);
    private final Item item;
    private int count, damage;
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public boolean func_190926_b() { return this == field_190927_a || item == null || count <= 0; }
    public Item func_77973_b() { return item; }
    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int count) { this.count = count; }
    public int func_77952_i() { return damage; }
    public void func_196085_b(int damage) { this.damage = Math.max(0, damage); }
    public boolean func_77984_f() { return item != null && item.maxDamage > 0; }
    public boolean func_77951_h() { return func_77984_f() && damage > 0; }
    public UseAction func_77975_n() { return func_190926_b() ? UseAction.NONE : item.func_77661_b(this); }
    public void func_77966_a(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public void func_77961_a(LivingEntity target, PlayerEntity attacker) {}

    /**
     * Only adds the amount here: onBroken never runs and the stack never breaks, unlike Minecraft.
     */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (func_77984_f()) damage += amount;
    }
}
