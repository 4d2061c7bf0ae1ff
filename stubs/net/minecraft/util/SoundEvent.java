// Stand-in for Minecraft's SoundEvent: a sound (its name is not kept), registrable through Forge.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
    /**
     * The name is dropped here, unlike Minecraft's SoundEvent, which keeps it.
     */
    public SoundEvent(ResourceLocation name) {}
}
