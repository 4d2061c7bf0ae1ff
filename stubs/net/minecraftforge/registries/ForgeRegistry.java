// Stand-in for Forge's ForgeRegistry: entries kept by registry name.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Override
    public void register(V value) {
        if (value.getRegistryName() == null) throw new IllegalStateException("Registering an entry without a registry name");
        // Duplicate names silently replace earlier entries here; Forge throws instead.
        entries.put(value.getRegistryName(), value);
    }

    public Collection<V> getValues() { return entries.values(); }
}
