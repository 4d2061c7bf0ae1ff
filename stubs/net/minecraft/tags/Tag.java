// Stand-in for Minecraft's Tag: a named group.
package net.minecraft.tags;

import net.minecraft.util.ResourceLocation;

public class Tag<T> {
    private final ResourceLocation id;
    public Tag(ResourceLocation id) { this.id = id; }
    @Override public String toString() { return "Tag(" + id + ")"; }
}
