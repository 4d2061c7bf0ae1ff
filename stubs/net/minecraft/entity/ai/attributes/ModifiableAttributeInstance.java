// Stand-in for Minecraft's ModifiableAttributeInstance: base value plus modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double base;

    public ModifiableAttributeInstance(IAttribute attribute) { this.attribute = attribute; base = attribute.func_111110_b(); }

    public IAttribute func_111123_a() { return attribute; }
    public void func_111128_a(double base) { this.base = base; }
    public boolean func_180374_a(AttributeModifier m) { return modifiers.containsKey(m.func_111167_a()); }
    /**
     * A repeated id replaces the old modifier here; Minecraft throws.
     */
    public void func_111121_a(AttributeModifier m) { modifiers.put(m.func_111167_a(), m); }
    public void func_111124_b(AttributeModifier m) { modifiers.remove(m.func_111167_a()); }

    public double func_111126_e() {
        double add = base, multBase = 1.0D, multTotal = 1.0D;
        for (AttributeModifier m : modifiers.values()) {
            switch (m.func_220375_c()) {
                case ADDITION: add += m.func_111164_d(); break;
                case MULTIPLY_BASE: multBase += m.func_111164_d(); break;
                default: multTotal *= 1.0D + m.func_111164_d();
            }
        }
        return attribute.func_111109_a(add * multBase * multTotal);
    }
}
