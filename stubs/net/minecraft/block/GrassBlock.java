// Stand-in for Minecraft's GrassBlock: a type the mod checks for; it sustains plants, as in the game.
package net.minecraft.block;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class GrassBlock extends Block {
    @Override
    public boolean canSustainPlant(BlockState state, World world, BlockPos pos, Direction facing, IPlantable plantable) { return true; }
}
