// Stand-in for Minecraft's ListNBT: a list tag (id 9).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class ListNBT extends ArrayList<INBT> implements INBT {
    public byte func_74732_a() { return 9; }
    public INBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (INBT tag : this) copy.add(tag.func_74737_b());
        return copy;
    }
    public void write(DataOutput out) throws IOException {
        // Mixed types pass here, unlike Minecraft, and the first id heads all.
        out.writeByte(isEmpty() ? 0 : get(0).func_74732_a());
        out.writeInt(size());
        for (INBT tag : this) tag.write(out);
    }
}
