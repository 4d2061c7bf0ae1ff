// Stand-in for Minecraft's IGrowable: the two calls the mod makes on growable blocks.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IGrowable {
    boolean func_176473_a(World world, BlockPos pos, BlockState state, boolean isClient);
    void func_176474_b(World world, Random rand, BlockPos pos, BlockState state);
}
