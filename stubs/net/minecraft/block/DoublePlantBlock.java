// Stand-in for Minecraft's DoublePlantBlock: a plantable two-block plant; placing does nothing.
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class DoublePlantBlock extends Block implements IPlantable {
    public void func_196390_a(World world, BlockPos pos, int flags) {}
}
