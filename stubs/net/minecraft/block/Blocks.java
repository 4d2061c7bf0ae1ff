// Stand-in for Minecraft's Blocks: the blocks the mod names plus one flower and one tall flower.
package net.minecraft.block;

public class Blocks {
    public static final Block field_150350_a = new Block();
    public static final Block field_150353_l = new Block();
    public static final Block field_203203_C = new Block();
    public static final Block DANDELION = new FlowerBlock();
    public static final Block SUNFLOWER = new TallFlowerBlock();
}
