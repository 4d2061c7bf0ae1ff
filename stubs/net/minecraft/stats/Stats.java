// Stand-in for Minecraft's Stats: the statistics the mod names.
package net.minecraft.stats;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Stats {
    public static final StatType<Item> field_199089_f = new StatType<>();
    public static final ResourceLocation field_151186_x = new ResourceLocation("animals_bred");
    public static final ResourceLocation field_188111_y = new ResourceLocation("damage_dealt");
}
