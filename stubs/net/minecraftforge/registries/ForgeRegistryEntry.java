// Stand-in for Forge's ForgeRegistryEntry: a registry name on registrable objects.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(String name) {
        // Renaming allowed; Forge throws.
        registryName = new ResourceLocation(name);
        return (V) this;
    }

    public final ResourceLocation getRegistryName() { return registryName; }
}
