// Stand-in for Minecraft's FlowerBlock: a plantable block type.
package net.minecraft.block;

import net.minecraftforge.common.IPlantable;

public class FlowerBlock extends Block implements IPlantable {}
