// Stand-in for Minecraft's ByteNBT: a byte tag (id 1).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteNBT extends NumberNBT {
    private final byte value;
    public ByteNBT(byte value) { this.value = value; }
    public byte func_74732_a() { return 1; }
    Number number() { return value; }
    public void write(DataOutput out) throws IOException { out.writeByte(value); }
}
