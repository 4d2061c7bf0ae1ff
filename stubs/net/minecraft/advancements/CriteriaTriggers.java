// Stand-in for Minecraft's CriteriaTriggers: the trigger the mod names.
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.BredAnimalsTrigger;

public class CriteriaTriggers {
    public static final BredAnimalsTrigger field_192134_n = new BredAnimalsTrigger();
}
