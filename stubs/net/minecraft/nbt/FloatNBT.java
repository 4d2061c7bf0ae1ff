// Stand-in for Minecraft's FloatNBT: a float tag (id 5).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class FloatNBT extends NumberNBT {
    private final float value;
    public FloatNBT(float value) { this.value = value; }
    public byte func_74732_a() { return 5; }
    Number number() { return value; }
    public void write(DataOutput out) throws IOException { out.writeFloat(value); }
}
