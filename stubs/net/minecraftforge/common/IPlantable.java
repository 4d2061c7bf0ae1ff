// Stand-in for Forge's IPlantable: a marker type only.
package net.minecraftforge.common;

public interface IPlantable {}
