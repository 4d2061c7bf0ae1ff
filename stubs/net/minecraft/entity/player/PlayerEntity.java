// Stand-in for Minecraft's PlayerEntity: food stats, abilities, experience, chat, attack cooldown.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stat;
import net.minecraft.util.FoodStats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    private FoodStats field_71100_bB = new FoodStats();
    public PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public PlayerInventory field_71071_by = new PlayerInventory(this);
    public int field_71067_cb;
    public int field_71090_bL;
    public int field_184617_aL;
    public String lastChat;

    public PlayerEntity(World world) { super(world); }

    public FoodStats func_71024_bL() { return field_71100_bB; }
    public void func_71020_j(float exhaustion) { field_71100_bB.func_75113_a(exhaustion); }

    public void func_195068_e(int points) {
        field_71067_cb = Math.max(0, field_71067_cb + points);
    }

    /**
     * Prints the text and keeps it in lastChat, which Minecraft's player does not do.
     */
    public void func_146105_b(ITextComponent text, boolean actionBar) {
        lastChat = (actionBar ? "[action bar] " : "[chat] ") + text.func_150254_d();
        System.out.println(lastChat);
    }

    public float func_184825_o(float adjust) {
        float period = (float) (20.0D / func_110148_a(SharedMonsterAttributes.field_188790_f).func_111126_e());
        return Math.max(0.0F, Math.min(1.0F, (field_184617_aL + adjust) / period));
    }
    public void func_184821_cY() { field_184617_aL = 0; }

    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }
    public SoundCategory func_184176_by() { return SoundCategory.PLAYERS; }
    public boolean func_184838_M() { return false; }
    /**
     * Always empty here, where Minecraft searches the player for a matching stack.
     */
    public ItemStack func_213356_f(ItemStack weapon) { return ItemStack.field_190927_a; }
    public void func_71009_b(Entity target) {}
    public void func_71047_c(Entity target) {}
    public void func_184810_cG() {}
    /**
     * These three record no statistic here, unlike Minecraft.
     */
    public void func_195066_a(ResourceLocation stat) {}
    public void func_195067_a(ResourceLocation stat, int amount) {}
    public void func_71064_a(Stat<?> stat, int amount) {}
}
