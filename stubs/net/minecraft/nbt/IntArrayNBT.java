// Stand-in for Minecraft's IntArrayNBT: an int array tag (id 11).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntArrayNBT implements INBT {
    final int[] value;
    public IntArrayNBT(int[] value) { this.value = value; }
    public byte func_74732_a() { return 11; }
    public INBT func_74737_b() { return new IntArrayNBT(value.clone()); }
    public void write(DataOutput out) throws IOException {
        out.writeInt(value.length);
        for (int v : value) out.writeInt(v);
    }
}
