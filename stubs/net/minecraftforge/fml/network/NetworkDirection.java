// Stand-in for Forge's NetworkDirection: which logical side sends and which receives.
package net.minecraftforge.fml.network;

import net.minecraftforge.fml.LogicalSide;

/**
 * Only play directions; Forge also defines login ones.
 */
public enum NetworkDirection {
    PLAY_TO_SERVER(LogicalSide.CLIENT, LogicalSide.SERVER),
    PLAY_TO_CLIENT(LogicalSide.SERVER, LogicalSide.CLIENT);

    private final LogicalSide origin, reception;

    NetworkDirection(LogicalSide origin, LogicalSide reception) { this.origin = origin; this.reception = reception; }

    public LogicalSide getOriginationSide() { return origin; }
    public LogicalSide getReceptionSide() { return reception; }
}
