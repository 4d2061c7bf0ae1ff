// Stand-in for Minecraft's BlockItemUseContext: an item use context for placing blocks.
package net.minecraft.item;

public class BlockItemUseContext extends ItemUseContext {
    public BlockItemUseContext(ItemUseContext context) { super(context.player, context.hand, context.rayTraceResult); }
}
