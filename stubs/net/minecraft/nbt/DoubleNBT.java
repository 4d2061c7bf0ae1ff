// Stand-in for Minecraft's DoubleNBT: a double tag (id 6).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleNBT extends NumberNBT {
    private final double value;
    public DoubleNBT(double value) { this.value = value; }
    public byte func_74732_a() { return 6; }
    Number number() { return value; }
    public void write(DataOutput out) throws IOException { out.writeDouble(value); }
}
