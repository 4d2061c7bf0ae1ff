// Stand-in for Minecraft's TallGrassBlock: a type the mod checks for.
package net.minecraft.block;

public class TallGrassBlock extends Block {}
