// Stand-in for Minecraft's AbstractAttributeMap: attribute instances by name.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> byName = new HashMap<>();

    /**
     * A duplicate name replaces the instance here; Minecraft throws.
     */
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        byName.put(attribute.func_111108_a(), instance);
        return instance;
    }
    public IAttributeInstance func_111151_a(IAttribute attribute) { return byName.get(attribute.func_111108_a()); }
    public IAttributeInstance func_111152_a(String name) { return byName.get(name); }
}
