// Stand-in for Minecraft's TallFlowerBlock: a tall flower type.
package net.minecraft.block;

public class TallFlowerBlock extends DoublePlantBlock {}
