// Stand-in for Minecraft's Tag: a group (its name is not kept).
package net.minecraft.tags;

import net.minecraft.util.ResourceLocation;

public class Tag<T> {
    /**
     * The id is ignored here, unlike Minecraft's Tag, which keeps it.
     */
    public Tag(ResourceLocation id) {}
}
