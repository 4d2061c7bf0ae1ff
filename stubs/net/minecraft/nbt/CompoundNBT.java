// Stand-in for Minecraft's CompoundNBT: a map of typed tags (id 10).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT {
    /**
     * Keeps put order, so keys and written bytes follow it, while Minecraft's map keeps no set
     * order.
     */
    private final Map<String, INBT> tags = new LinkedHashMap<>();

    public byte func_74732_a() { return 10; }
    public byte func_150299_b(String key) { INBT tag = tags.get(key); return tag == null ? 0 : tag.func_74732_a(); }
    public boolean func_74764_b(String key) { return tags.containsKey(key); }
    public INBT func_74781_a(String key) { return tags.get(key); }
    public INBT func_218657_a(String key, INBT value) { return tags.put(key, value); }
    public void func_82580_o(String key) { tags.remove(key); }
    /**
     * Returns a copy here, so removing keys while looping works, while Minecraft returns the live
     * key set.
     */
    public Set<String> func_150296_c() { return new LinkedHashSet<>(tags.keySet()); }

    private Number number(String key) { INBT tag = tags.get(key); return tag instanceof NumberNBT ? ((NumberNBT) tag).number() : 0; }
    public boolean func_74767_n(String key) { return number(key).byteValue() != 0; }
    public void func_74757_a(String key, boolean value) { tags.put(key, new ByteNBT((byte) (value ? 1 : 0))); }
    public int func_74762_e(String key) { return number(key).intValue(); }
    public void func_74768_a(String key, int value) { tags.put(key, new IntNBT(value)); }
    public float func_74760_g(String key) { return number(key).floatValue(); }
    public void func_74776_a(String key, float value) { tags.put(key, new FloatNBT(value)); }
    public double func_74769_h(String key) { return number(key).doubleValue(); }
    public void func_74780_a(String key, double value) { tags.put(key, new DoubleNBT(value)); }
    public String func_74779_i(String key) { INBT tag = tags.get(key); return tag instanceof StringNBT ? ((StringNBT) tag).value : ""; }
    public void func_74778_a(String key, String value) { tags.put(key, new StringNBT(value)); }
    public int[] func_74759_k(String key) { INBT tag = tags.get(key); return tag instanceof IntArrayNBT ? ((IntArrayNBT) tag).value : new int[0]; }
    public void func_74783_a(String key, int[] value) { tags.put(key, new IntArrayNBT(value)); }
    public CompoundNBT func_74775_l(String key) { INBT tag = tags.get(key); return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT(); }

    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.func_74737_b()));
        return copy;
    }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, INBT> entry : tags.entrySet()) {
            out.writeByte(entry.getValue().func_74732_a());
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
        out.writeByte(0);
    }
}
