// Stand-in for Minecraft's INBT: a typed tag that copies itself and writes/reads its payload.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface INBT {
    byte func_74732_a();
    INBT func_74737_b();
    void write(DataOutput out) throws IOException;

    static INBT read(byte id, DataInput in) throws IOException {
        switch (id) {
            case 1: return new ByteNBT(in.readByte());
            case 3: return new IntNBT(in.readInt());
            case 5: return new FloatNBT(in.readFloat());
            case 6: return new DoubleNBT(in.readDouble());
            case 8: return new StringNBT(in.readUTF());
            case 9: {
                byte type = in.readByte();
                ListNBT list = new ListNBT();
                for (int i = in.readInt(); i > 0; i--) list.add(read(type, in));
                return list;
            }
            case 10: {
                CompoundNBT nbt = new CompoundNBT();
                for (byte type = in.readByte(); type != 0; type = in.readByte()) {
                    String key = in.readUTF();
                    nbt.func_218657_a(key, read(type, in));
                }
                return nbt;
            }
            case 11: {
                int[] array = new int[in.readInt()];
                for (int i = 0; i < array.length; i++) array[i] = in.readInt();
                return new IntArrayNBT(array);
            }
            // Ids 2, 4, 7 and 12, which Minecraft reads, also fail here.
            default: throw new IOException("Unknown tag id " + id);
        }
    }
}
