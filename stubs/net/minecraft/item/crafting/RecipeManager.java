// Stand-in for Minecraft's RecipeManager: knows no recipes.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.world.World;

public class RecipeManager {
    public <T> List<T> func_215370_b(IRecipeType<T> type, IInventory inventory, World world) { return new ArrayList<>(); }
}
