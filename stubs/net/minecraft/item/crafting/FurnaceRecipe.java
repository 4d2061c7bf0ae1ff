// Stand-in for Minecraft's FurnaceRecipe: ingredients, result and experience as plain values.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class FurnaceRecipe {
    /**
     * Fixed values; Minecraft returns the recipe's own ingredients, result and experience.
     */
    public NonNullList<Ingredient> func_192400_c() { return null; }
    public ItemStack func_77571_b() { return ItemStack.field_190927_a; }
    public float func_222138_b() { return 0.0F; }
}
