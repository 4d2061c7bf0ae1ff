// Stand-in for Minecraft's Ingredient: matches stacks of the given items.
package net.minecraft.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final Item[] items;

    public Ingredient(Item... items) { this.items = items; }

    @Override
    public boolean test(ItemStack stack) { return stack != null && Arrays.asList(items).contains(stack.func_77973_b()); }
}
