// Stand-in for Minecraft's BlockState: the block it belongs to and what the mod asks of it.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block func_177230_c() { return block; }
    public boolean func_196958_f() { return block == Blocks.field_150350_a; }
    public Material func_185904_a() { return block.material; }
    public boolean func_196953_a(BlockItemUseContext context) { return func_196958_f(); }
    /**
     * Always STONE here, whatever the block; the game asks the block.
     */
    public SoundType getSoundType(World world, BlockPos pos, Entity entity) { return SoundType.STONE; }
}
