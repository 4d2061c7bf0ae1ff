// Stand-in for Minecraft's IRecipeType: only the smelting type the mod names.
package net.minecraft.item.crafting;

public interface IRecipeType<T> {
    IRecipeType<FurnaceRecipe> field_222150_b = new IRecipeType<FurnaceRecipe>() {};
}
