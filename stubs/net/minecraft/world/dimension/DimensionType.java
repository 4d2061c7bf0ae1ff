// Stand-in for Minecraft's DimensionType: overworld and nether with their ids.
package net.minecraft.world.dimension;

public class DimensionType {
    public static final DimensionType field_223227_a_ = new DimensionType(0);
    public static final DimensionType field_223228_b_ = new DimensionType(-1);

    private final int id;
    private DimensionType(int id) { this.id = id; }

    public int func_186068_a() { return id; }
    public static DimensionType func_186069_a(int id) {
        // Resolves only 0 and -1 here, while Minecraft also resolves the end.
        for (DimensionType t : new DimensionType[] { field_223227_a_, field_223228_b_ }) if (t.id == id) return t;
        return null;
    }
}
