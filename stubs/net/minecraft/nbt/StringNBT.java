// Stand-in for Minecraft's StringNBT: a string tag (id 8).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringNBT implements INBT {
    final String value;
    public StringNBT(String value) { this.value = value; }
    public byte func_74732_a() { return 8; }
    public INBT func_74737_b() { return this; }
    public void write(DataOutput out) throws IOException { out.writeUTF(value); }
}
