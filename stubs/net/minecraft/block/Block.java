// Stand-in for Minecraft's Block: a material and one default state.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class Block {
    protected final Material material;
    private final BlockState defaultState = new BlockState(this);

    public Block() { this(null); }
    public Block(Material material) { this.material = material; }

    public BlockState func_176223_P() { return defaultState; }

    /**
     * Fixed false here; Forge's default compares the plant type with the block.
     */
    public boolean canSustainPlant(BlockState state, World world, BlockPos pos, Direction facing, IPlantable plantable) { return false; }
}
