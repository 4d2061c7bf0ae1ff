// Stand-in for Minecraft's GrassBlock: a type the mod checks for.
package net.minecraft.block;

public class GrassBlock extends Block {}
