// Stand-in for Minecraft's GameRules: every boolean rule is on.
package net.minecraft.world;

public class GameRules {
    public static final RuleKey<BooleanValue> field_223602_e = new RuleKey<>("doMobLoot");

    public boolean func_223586_b(RuleKey<BooleanValue> key) { return true; }

    public static final class RuleKey<T> {
        public RuleKey(String name) {}
    }

    public static class BooleanValue {}
}
