// Stand-in for Minecraft's OreBlock: a type the mod checks for.
package net.minecraft.block;

public class OreBlock extends Block {}
