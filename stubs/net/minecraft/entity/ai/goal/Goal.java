// Stand-in for Minecraft's Goal: plain lifecycle methods and mutex flags.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public boolean func_75250_a() { return false; }
    public boolean func_75253_b() { return func_75250_a(); }
    public boolean func_220685_C_() { return true; }
    public void func_75249_e() {}
    public void func_75251_c() {}
    public void func_75246_d() {}
    public void func_220684_a(EnumSet<Flag> set) { flags.clear(); flags.addAll(set); }
    public EnumSet<Flag> func_220686_i() { return flags; }

    /**
     * Empty here; Minecraft's has MOVE, LOOK, JUMP and TARGET.
     */
    public enum Flag {}
}
