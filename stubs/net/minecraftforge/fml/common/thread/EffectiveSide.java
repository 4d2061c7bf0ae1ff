// Stand-in for Forge's EffectiveSide: the logical side of the running code, set by the host part.
package net.minecraftforge.fml.common.thread;

import net.minecraftforge.fml.LogicalSide;

public class EffectiveSide {
    private static volatile LogicalSide side = LogicalSide.SERVER;

    public static LogicalSide get() { return side; }
    public static void set(LogicalSide value) { side = value; }
}
