// Stand-in for Minecraft's NumberNBT: a tag holding a number.
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    abstract Number number();
    public INBT func_74737_b() { return this; }
}
