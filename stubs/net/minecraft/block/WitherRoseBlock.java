// Stand-in for Minecraft's WitherRoseBlock: a flower type the mod excludes.
package net.minecraft.block;

public class WitherRoseBlock extends FlowerBlock {}
