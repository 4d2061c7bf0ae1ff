// Stand-in for Minecraft's IntNBT: an int tag (id 3).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntNBT extends NumberNBT {
    private final int value;
    public IntNBT(int value) { this.value = value; }
    public byte func_74732_a() { return 3; }
    Number number() { return value; }
    public void write(DataOutput out) throws IOException { out.writeInt(value); }
}
