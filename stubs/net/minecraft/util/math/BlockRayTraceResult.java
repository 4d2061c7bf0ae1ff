// Stand-in for Minecraft's BlockRayTraceResult: a hit on (or a miss beside) a block face.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult extends RayTraceResult {
    private final boolean miss;
    private BlockRayTraceResult(boolean miss, Vec3d hitVec) { super(hitVec); this.miss = miss; }
    /**
     * The face and pos are dropped here, unlike Minecraft's, which keeps both.
     */
    public BlockRayTraceResult(Vec3d hitVec, Direction face, BlockPos pos, boolean inside) { this(false, hitVec); }
    public static BlockRayTraceResult func_216352_a(Vec3d hitVec, Direction face, BlockPos pos) { return new BlockRayTraceResult(true, hitVec); }
    public Type func_216346_c() { return miss ? Type.MISS : Type.BLOCK; }
}
