// Stand-in for Minecraft's SaplingBlock: a type the mod checks for.
package net.minecraft.block;

public class SaplingBlock extends Block {}
